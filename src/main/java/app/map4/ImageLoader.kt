package app.map4

/** The notes list's name of the SVG loader (images.ImageLoader). */
typealias ImageLoader = images.ImageLoader
