/*
 * Stores a Pb and a ChainTask privately and declares no behaviour.
 */
package unnamed

internal class ChainedTaskHolder(
    private val pb: Pb,
    private val chainTask: ChainTask
)
