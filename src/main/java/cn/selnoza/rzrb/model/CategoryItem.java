package cn.selnoza.rzrb.model;

/**
 * A category of a legacy channel, kept as the string "id@@name@@kind@@checked@@url" (checked 1 or
 * 0), which toString writes back. kind 1 is a news list; any other kind shows url in a web page.
 * The string must hold no comma, as category lists are joined with commas.
 */
public class CategoryItem {
	private int id;
	private String name;
	private int kind;
	private boolean checked;
	private String url;

	/**
	 * A string with fewer than five fields leaves every field at its default. A non-numeric id,
	 * kind or checked throws NumberFormatException.
	 */
	public CategoryItem(String str) {
		String[] arr = str.split("@@", 5);
		if (arr.length == 5) {
			id = Integer.parseInt(arr[0]);
			name = arr[1];
			kind = Integer.parseInt(arr[2]);
			checked = Integer.parseInt(arr[3]) == 1;
			url = arr[4];
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getKind() {
		return kind;
	}

	public String getUrl() {
		return url;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String toString() {
		return id + "@@" + name + "@@" + kind + "@@" + (checked ? 1 : 0) + "@@" + url;
	}
}
