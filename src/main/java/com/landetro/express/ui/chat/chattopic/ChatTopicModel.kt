/*
 * Base for chat list items, giving a type code and an identity check.
 */
package com.landetro.express.ui.chat.chattopic

abstract class ChatTopicModel {

    abstract val modelType: Int
    abstract fun areIdSame(other: Any): Boolean
}
