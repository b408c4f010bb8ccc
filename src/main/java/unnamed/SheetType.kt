package unnamed

/** The kind of an entry of a "more" sheet (MoreSheetBean); no entry names one yet. */
enum class SheetType
