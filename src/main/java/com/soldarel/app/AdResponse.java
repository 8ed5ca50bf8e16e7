package com.soldarel.app;

/**
 * Holder that the nested response types keep as their enclosing instance.
 */
public final class AdResponse {
}
