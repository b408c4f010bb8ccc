/*
 * An abstract subclass of Collector that adds no members of its own.
 */
package unnamed

abstract class AbstractCollector : Collector() {

}
