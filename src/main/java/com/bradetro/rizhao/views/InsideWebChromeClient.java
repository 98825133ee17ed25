/*
 * An empty class with no members or behavior.
 */
package com.bradetro.rizhao.views;

public class InsideWebChromeClient {}
