// Part of the stand-in for the Peltedor stories SDK (see ../../EnumDeserializer.kt): the layout manager
// of the vertical feed's group list (a plain LinearLayoutManager with the given orientation).
package com.fentavio.peltedor.verticalfeed.group

import androidx.recyclerview.widget.LinearLayoutManager

class `ReelsGroupRecyclerView$linearLayoutManager$2$1`(orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(null, orientation, reverseLayout)
