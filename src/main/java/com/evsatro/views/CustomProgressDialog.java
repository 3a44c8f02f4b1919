/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.evsatro.views;

public class CustomProgressDialog {
}
