// Stand-in for the image loader of the CloudTech/YeahMobi ad SDK (com.pridefen.image): a disk cache type, held in
// a configuration field; the code calls none of its members.
package com.pridefen.image;

public interface DiskCache {
}
