/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calrevel.nativead.template;

class NativeBannerLayout$1 {
}
