/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package cn.selnoza.rzrb.views;

public class InsideWebChromeClient {
}
