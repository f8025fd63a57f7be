// Stand-in for the CJT camera library's obfuscated ClickListener (com.cjt2325.cameralibrary.a.b): a() is the close (left) button's click.
package com.cjt2325.cameralibrary.a;

public interface b {
	void a();
}
