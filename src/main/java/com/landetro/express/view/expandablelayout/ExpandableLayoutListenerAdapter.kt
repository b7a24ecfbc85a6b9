/*
 * Gives empty bodies to the six listener callbacks, so a subclass overrides only the events it
 * needs. Being abstract, it is used only through subclasses.
 */
package com.landetro.express.view.expandablelayout

/**
 * Listener to implement only needed methods of [ExpandableLayoutListener]
 */
abstract class ExpandableLayoutListenerAdapter: ExpandableLayoutListener {

    override fun onPreOpen() {

    }

    override fun onPreClose() {

    }

    override fun onOpened() {

    }

    override fun onClosed() {

    }

    override fun onAnimationStart() {

    }

    override fun onAnimationEnd() {

    }
}
