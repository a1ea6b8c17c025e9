/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.google.appinventor.components.runtime;

class EmptyPlaceholder {
}
