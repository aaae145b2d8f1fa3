// Stand-in for the rich text editor's command object: sets the look and content of a RichEditor.
// Each setting is reachable both as a property and as a setter call, as the callers use them.
package cn.qzb.richeditor

class RE private constructor(private val editor: RichEditor) {
    companion object {
        fun getInstance(editor: RichEditor) = RE(editor)
    }

    var html: String?
        @JvmName("html") get() = editor.html
        @JvmName("html") set(value) { editor.html = value }

    fun setHtml(html: String?) { this.html = html }

    var editable: Boolean
        @JvmName("editable") get() = editor.editable
        @JvmName("editable") set(value) { editor.editable = value; editor.render() }

    var isEditable: Boolean
        get() = editable
        @JvmName("isEditable") set(value) { editable = value }

    fun setEditable(editable: Boolean) { this.editable = editable }

    /** HTML font size, 1 to 7. */
    var textSize: Int
        @JvmName("textSize") get() = editor.fontSize
        @JvmName("textSize") set(value) { editor.fontSize = value; editor.render() }

    fun setTextSize(size: Int) { textSize = size }

    var textColor: Int
        @JvmName("textColor") get() = editor.textColor
        @JvmName("textColor") set(value) { editor.textColor = value; editor.render() }

    fun setTextColor(color: Int) { textColor = color }

    fun setTextBackgroundColor(color: Int) = editor.setBackgroundColor(color)

    fun setPlaceHolder(placeholder: String) { editor.placeholder = placeholder; editor.render() }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        editor.padding = intArrayOf(left, top, right, bottom)
        editor.render()
    }

    fun setBold() = editor.exec("document.execCommand('bold')")

    /** Appends the image, at the given width in percent of the editor's. */
    fun insertImage(url: String, alt: String, width: Int) {
        html = "${editor.html}<img src=\"$url\" alt=\"$alt\" width=\"$width%\"><br>"
    }
}
