// Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the app only deletes old rows,
// and since it never saves any (LitePalSupport has no save()), there is nothing to delete.
package org.litepal;

public class LitePal {
    /** 返回删除的行数 */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return 0;
    }
}
