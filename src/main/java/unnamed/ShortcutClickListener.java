/*
 * Click handler that asks ShortcutUtil to create a shortcut from a Shortcut's class, action and
 * icon using the adapter's context, then shows a short toast naming it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norvarix.shortcutmanager.Shortcut;
import com.norvarix.shortcutmanager.ShortcutManagerAdapter;
import com.norvarix.shortcutmanager.ShortcutUtil;

public class ShortcutClickListener implements View.OnClickListener{

    final ShortcutManagerAdapter adapter;
    final String name;
    final Shortcut shortcut;
    final int index;

    public ShortcutClickListener(ShortcutManagerAdapter adapter,String name, Shortcut shortcut,int index){
        this.adapter = adapter;
        this.name = name;
        this.shortcut = shortcut;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The last argument is name followed by index, e.g. "Music" and 2 give "Music2"; any
            // failure is printed and the toast is skipped.
            ShortcutUtil.createShortcut(ShortcutManagerAdapter.getContext(adapter),name,shortcut.getClazz(),shortcut.getAction(),shortcut.getIconId(),name+index);
            Toast.makeText(ShortcutManagerAdapter.getContext(adapter),"Shortcut " + name + " added",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
