/*
 * Performs one path-based filesystem action chosen at construction. It takes the path as a list of
 * elements and routes it through the shared FileSystemHandle: locate resolves the path, stat
 * describes it, and node pairs the path with its info. Any exception from these calls escapes
 * apply as the same object, checked or not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Path operation selected by code: 0 looks up a node, 1 lists a folder's children, 2 gives the
 * name of the last path element, anything else opens a file.
 */
public final class FileOperation implements Transform {
  public final int operation;

  public final FileSystemHandle fileSystem;

  @Override
  public final Object apply(Object path) {
    try {
      List path2 = (List) path;
      // Rejects a null path with NullPointerException before any branch runs.
      path2.getClass();
      if (operation == 0) {
        // The empty list stands for the root, which is returned directly without locating or
        // stat-ing anything.
        return path2.isEmpty() ? fileSystem.root() : FileSystemHandle.node(path2, fileSystem.stat(fileSystem.locate(path2)));
      } else if (operation == 1) {
        ArrayList children = fileSystem.children(fileSystem.locateDirectory(path2));
        ArrayList newPaths = new ArrayList();

        int size = children.size();
        for (int i = 0; i < size; ++i) {
          Object child = children.get(i);
          NodeInfo nodeInfo = fileSystem.stat(child);
          String name = nodeInfo.name;
          GlyphInfo glyphInfo = null;
          // Skip empty names and the "." and ".." entries.
          if (name.length() <= 0 || Objects2.areEqual(name, ".") || Objects2.areEqual(name, "..")) {
            nodeInfo = null;
          }
          if (nodeInfo != null) {
            // Each kept child's path is the parent path with the child's name appended, so results
            // can be passed back into apply.
            glyphInfo = FileSystemHandle.node(ListUtils.plus(path2, nodeInfo.name), nodeInfo);
          }
          if (glyphInfo != null) {
            newPaths.add(glyphInfo);
          }
        }
        return newPaths;
      } else if (operation == 2) {
        List result;
        if (path2.isEmpty()) {
          result = DirectoryKind.EMPTY;
        } else {
          String name = (String) ListUtils.last(path2);
          NameEntry entry = new NameEntry(name);
          // The located value is unused. The call still runs before the entry list is built, so
          // anything it throws ends the operation.
          fileSystem.locate(path2);
          result = ComposeScreens.singletonListOf(entry);
        }
        return result;
      } else {
        if (path2.isEmpty()) {
          throw new ux1("the root is a folder");
        }
        Object filePath = fileSystem.locate(path2);
        NodeInfo nodeInfo = fileSystem.stat(filePath);
        // Folders cannot be opened. Only a non-folder reaches open, and the result bundles the
        // handle, the node and what open returned.
        if (nodeInfo.isFolder != false) {
          throw new ux1(nodeInfo.name + " is a folder");
        }
        return new tx1(fileSystem, FileSystemHandle.node(path2, nodeInfo), fileSystem.open(filePath));
      }
    } catch (Throwable thrown) {
      // Rethrows the exact Throwable, including the ux1 raised above, so callers see its original
      // type.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public FileOperation(FileSystemHandle fileSystem, int operation) {
    this.operation = operation;
    this.fileSystem = fileSystem;
  }
}
