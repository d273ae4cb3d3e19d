/*
 * Empty class with no fields, methods or behavior.
 */
package com.tappx.a;

class B {}
