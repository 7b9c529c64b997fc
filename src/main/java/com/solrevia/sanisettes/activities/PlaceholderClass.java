/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solrevia.sanisettes.activities;

class PlaceholderClass {}
