// Stand-in for the image loader of the CloudTech/YeahMobi ad SDK (com.pridefen.image): a request handler type,
// held in a configuration list; the code calls none of its members.
package com.pridefen.image;

public interface RequestHandler {
}
