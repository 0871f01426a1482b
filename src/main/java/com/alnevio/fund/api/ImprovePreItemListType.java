/*
 * Lets Gson deserialize a List of ImproveInfo.ImprovePreItemInfo by capturing the generic type.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.life.ImproveInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ImprovePreItemListType extends
		TypeToken<List<ImproveInfo.ImprovePreItemInfo>> {
}
