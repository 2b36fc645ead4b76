/*
 * Declares an empty final class with no fields or methods.
 */
package com.soldevel.sdk;

public final class Test {
}
