/*
 * Room type converter for Int lists; all of its logic comes from ConverterList.
 */
package com.ixbelix.driving.db

class ConverterIntList : ConverterList<Int>()
