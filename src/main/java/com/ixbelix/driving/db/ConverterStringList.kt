/*
 * Room type converter for String lists; all of its logic comes from ConverterList.
 */
package com.ixbelix.driving.db

class ConverterStringList : ConverterList<String>()
