// Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the base class of the app's
// table models. The app never saves one (no save() call), so nothing is stored.
package org.litepal.crud;

public class LitePalSupport {
}
