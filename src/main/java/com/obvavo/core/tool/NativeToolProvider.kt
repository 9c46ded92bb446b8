/*
 * A function object that creates a NativeTool when invoked. NativeTool.instance passes it to lazy,
 * so the shared tool is built only once.
 */
package com.obvavo.core.tool

object NativeToolProvider : ()-> NativeTool  {
    override fun invoke(): NativeTool {
        return NativeTool()
    }
}
