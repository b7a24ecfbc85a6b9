/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.event.receipt.changes.position.PositionAdd (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core.action.event.receipt.changes.position;

import ru.garvera.framework.receipt.Position;

public class PositionAdd {
    private final Position position;

    public PositionAdd(Position position) { this.position = position; }

    public Position getPosition() { return position; }
}
