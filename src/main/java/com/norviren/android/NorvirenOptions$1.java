/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.norviren.android;

class NorvirenOptions$1 {}
