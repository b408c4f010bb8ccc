package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An item of ComplimentClassAdapter: type 1 a class entry, 2 an ad slot. */
interface ComplimentItem : MultiItemEntity
