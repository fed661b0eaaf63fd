package app.references

/**
 * One entry of the useful-links list: the title shown in the list and the address opened on a tap.
 */
class ReferenceItem {
    var title: String = ""
    var url: String = ""
}
