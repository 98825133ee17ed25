package cn.selnoza.rzrb.model;

/**
 * An entry of the plugin grid: the screen it opens (className) and that screen's param.
 */
public class PluginItem {
	private int id;
	private String title;
	private String img;
	private String className;
	private String param;
	private int share;

	public PluginItem(int id, String title, String img, String className, String param, int share) {
		this.id = id;
		this.title = title;
		this.img = img;
		this.className = className;
		this.param = param;
		this.share = share;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * The "param" string handed to the opened screen: "title@@param@@img@@share". Every legacy
	 * screen reads the title first and its own fields next, e.g. "News@@cg@@12" for a list or
	 * "Page@@url@@img@@1" for a web page. A missing img is written as "".
	 */
	public String toString() {
		return title + "@@" + param + "@@" + (img == null ? "" : img) + "@@" + share;
	}
}
