/*
 * Describes a rule by its description, link, icon and title; every field has a default, so Rule()
 * is valid.
 */
package com.ixbelix.driving.bean

data class Rule(val des: String = "", val link: String = "", val icon: String = "", val title: String = "")
