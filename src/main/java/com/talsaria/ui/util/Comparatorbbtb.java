/*
 * Orders maps by their "bbtb" value from largest to smallest, dropping its last character before
 * parsing, so "12.5%" sorts before "3.0%".
 */
package com.talsaria.ui.util;

import java.util.Comparator;
import java.util.Map;

class Comparatorbbtb implements Comparator
{

@Override
public int compare(Object o1, Object o2) {
	 Map<String, String> p1=(Map<String, String>) o1;
	   Map<String, String> p2=(Map<String, String>) o2;
	  
	   float bbtb1 =Float.valueOf(p1.get("bbtb").substring(0, p1.get("bbtb").length()-1)) ;
	     
	   float bbtb2 =Float.valueOf(p2.get("bbtb").substring(0, p2.get("bbtb").length()-1));
	   return Float.compare(bbtb2, bbtb1);
}

}
