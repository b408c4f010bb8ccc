package unnamed

// Invokable11's base type: kotlin.Function under another name.
typealias Invokable<R> = Function<R>
