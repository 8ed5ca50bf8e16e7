/*
 * Declares a package-private class with no members or behavior.
 */
package com.norviren.android;

class EmptyMarker {
}
