/*
 * Has no properties, so an entry carries nothing beyond its place in a list.
 */
package cz.melterel.etd.xmlttp.model

class InterferenceNote
