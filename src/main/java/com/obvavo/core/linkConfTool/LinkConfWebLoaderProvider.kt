/*
 * A function object that builds a new LinkConfWebLoader each time it is invoked.
 */
package com.obvavo.core.linkConfTool

object LinkConfWebLoaderProvider : ()-> LinkConfWebLoader  {
    override fun invoke(): LinkConfWebLoader {
        return LinkConfWebLoader()
    }
}
