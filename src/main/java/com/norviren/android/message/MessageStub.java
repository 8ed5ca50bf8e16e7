/*
 * Declares an empty, package-private class with no members.
 */
package com.norviren.android.message;

class MessageStub {}
