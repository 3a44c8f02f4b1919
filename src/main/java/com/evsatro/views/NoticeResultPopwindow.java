/*
 * Declares an empty class with no fields or methods.
 */
package com.evsatro.views;

public class NoticeResultPopwindow {
}
