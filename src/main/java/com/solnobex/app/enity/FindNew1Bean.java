/*
 * Declares no members of its own beyond what BaseResult provides.
 */
package com.solnobex.app.enity;

public class FindNew1Bean extends BaseResult {

}
