// Stand-in for Facebook Audience Network's Ad (com.facebook.ads): the type the listener callbacks carry.
package com.facebook.ads;

public interface Ad {
}
