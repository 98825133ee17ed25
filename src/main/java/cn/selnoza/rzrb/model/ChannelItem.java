package cn.selnoza.rzrb.model;

/**
 * A channel entry, kept as the string it was made from.
 */
public class ChannelItem {
	private String value;

	public ChannelItem(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
