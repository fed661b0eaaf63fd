package app.process

import java.util.Stack
import jalvotro.SidePanelScrollData

/**
 * The side panel's last scroll requests, oldest first: JalvoTroController pushes each one, drops
 * the oldest past ten and skips a scroll that an earlier request for the same row already bettered.
 */
class ScrollHistory {
    val entries = Stack<SidePanelScrollData>()
}
