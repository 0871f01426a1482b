package com.alnevio.rptheme.ui.widget;

import com.alnevio.ui.widget.input.DecimalInputFilter;

/**
 * Marker subtype of DecimalInputFilter with no added behaviour: an amount field's input filter.
 */
public final class ProtocolSpan extends DecimalInputFilter {
}
