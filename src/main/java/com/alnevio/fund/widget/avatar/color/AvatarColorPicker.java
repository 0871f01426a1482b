package com.alnevio.fund.widget.avatar.color;

import java.util.Arrays;
import java.util.List;

/**
 * 头像底色选择：同一个 key 总是得到同一种颜色
 */
public final class AvatarColorPicker {

	public static final AvatarColorPicker DEFAULT = new AvatarColorPicker(Arrays.asList(
			0xFFF16364, 0xFFF58559, 0xFFF9A43E, 0xFFE4C62E, 0xFF67BF74,
			0xFF59A2BE, 0xFF2093CD, 0xFFAD62A7, 0xFF805781));

	private final List<Integer> colors;

	private AvatarColorPicker(List<Integer> colors) {
		this.colors = colors;
	}

	public int getColor(Object key) {
		return colors.get(Math.abs(key.hashCode() % colors.size()));
	}
}
