/*
 * Builds a semantics view over a layout tree. Each node pairs a layout node with its unmerged
 * config, and finds its children by walking layout descendants until it reaches ones that carry
 * semantics. In merged mode, a node whose config merges descendants folds the configs of its
 * non-merging descendants into a copy of its own. With the flag set in getReplacedChildren, a
 * merging node also gains fake children for its role and content description; these fake nodes
 * have an explicit parent and no children. Bounds come from a layout coordinator, which fake nodes
 * borrow from their parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SemanticsTreeNode {
    /**
     * Set only by createChild. A fake node reports no replaced children, is never an unmerged
     * leaf, and resolves its coordinator through its parent.
     */
    public boolean isFake;
    /**
     * Assigned here only for fake nodes. When it is null, getMergingParent searches the layout
     * ancestors instead.
     */
    public SemanticsTreeNode parent;
    public final SemanticsSourceNode owner;
    public final boolean useMergedTree;
    public final LayoutTreeNode layoutNode;
    public final SemanticsConfig unmergedConfig;
    /**
     * Copied from the layout node at construction; fake children derive their ids by offsetting
     * it.
     */
    public final int layoutNodeId;

    public SemanticsTreeNode(SemanticsSourceNode owner, boolean useMergedTree, LayoutTreeNode layoutNode, SemanticsConfig config) {
        this.owner = owner;
        this.useMergedTree = useMergedTree;
        this.layoutNode = layoutNode;
        this.unmergedConfig = config;
        this.layoutNodeId = layoutNode.semanticsId;
    }

    // the mask bits select the default value for each argument
    public static List getChildrenDefault(SemanticsTreeNode semanticsNode, int i) {
        return semanticsNode.getChildren((i & 1) != 0 ? !semanticsNode.useMergedTree : false, (i & 2) == 0);
    }

    /**
     * The config starts with both flags false before the action fills it in. A node with id 5
     * gives a fake child id 1000000005 when a role is passed and 2000000005 when it is not.
     */
    public final SemanticsTreeNode createChild(NodeRole role, ActionFunction actionFunction) {
        SemanticsConfig config = new SemanticsConfig();
        config.mergesDescendants = false;
        config.clearsSemantics = false;
        actionFunction.invoke(config);
        // fake nodes get ids outside the range used by real layout nodes
        SemanticsTreeNode semanticsNode = new SemanticsTreeNode(new ForwardingDrawNode(actionFunction), false, new LayoutTreeNode(this.layoutNodeId + (role != null ? 1000000000 : 2000000000), true), config);
        semanticsNode.isFake = true;
        semanticsNode.parent = this;
        return semanticsNode;
    }

    /**
     * Walks the sorted children depth first and skips detached or deactivated ones. A child that
     * has the semantics bit (8) becomes a node and stops the descent, while any other child is
     * searched further. Semantics nodes under plain layout nodes are therefore lifted to this
     * level, in order.
     */
    public final void collectSemanticsNodes(LayoutTreeNode layoutNode, ArrayList arrayList) {
        ItemVector u = layoutNode.getSortedChildren();
        int i = u.size;
        if (i > 0) {
            Object[] items = u.content;
            int i2 = 0;
            do {
                LayoutTreeNode layoutNode2 = (LayoutTreeNode) items[i2];
                if (layoutNode2.isAttached() && !layoutNode2.deactivated) {
                    if (layoutNode2.nodes.has(8)) {
                        arrayList.add(SemanticsLookup.createNode(layoutNode2, this.useMergedTree));
                    } else {
                        collectSemanticsNodes(layoutNode2, arrayList);
                    }
                }
                i2++;
            } while (i2 < i);
        }
    }

    /**
     * A fake node with no parent has no coordinator. Its bounds then fall back to Event.ZERO.
     */
    public final LayoutCoordinator getCoordinator() {
        if (this.isFake) {
            SemanticsTreeNode mergingParent = getMergingParent();
            if (mergingParent != null) {
                return mergingParent.getCoordinator();
            }
            return null;
        }
        AttachableNode s = SemanticsLookup.findMergingNode(this.layoutNode);
        // This prefers the node found by findMergingNode and falls back to the owner when none is
        // found.
        return CoroutineBuilders.requireCoordinator(s == null ? this.owner : s, 8);
    }

    /**
     * Children that merge their own descendants are added as they are, without looking inside
     * them. Other children are passed through recursively unless their config clears semantics, in
     * which case their subtree is dropped.
     */
    public final void collectMergedDescendants(ArrayList arrayList) {
        List replacedChildren = getReplacedChildren(false);
        int size = replacedChildren.size();
        for (int i = 0; i < size; i++) {
            SemanticsTreeNode semanticsNode = (SemanticsTreeNode) replacedChildren.get(i);
            if (semanticsNode.isMergingSemanticsOfDescendants()) {
                arrayList.add(semanticsNode);
            } else if (!semanticsNode.unmergedConfig.clearsSemantics) {
                semanticsNode.collectMergedDescendants(arrayList);
            }
        }
    }

    /**
     * Returns Event.ZERO when there is no coordinator or its tail is not attached. This keeps the
     * call from measuring a detached layout.
     */
    public final Event getBoundsInRoot() {
        LayoutCoordinator coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.getTail().attached) {
                coordinator = null;
            }
            if (coordinator != null) {
                return EqualityUtil.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, true);
            }
        }
        return Event.ZERO;
    }

    public final Event getBoundsInWindow() {
        LayoutCoordinator coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.getTail().attached) {
                coordinator = null;
            }
            if (coordinator != null) {
                return EqualityUtil.boundsInWindow(coordinator);
            }
        }
        return Event.ZERO;
    }

    /**
     * The first flag, when true, keeps the children of a node whose config clears semantics. The
     * second flag asks for the fake role and description children, and it is ignored for merging
     * nodes, which return their merged descendants instead.
     */
    public final List getChildren(boolean z, boolean z2) {
        if (!z && this.unmergedConfig.clearsSemantics) {
            return EmptyListHolder.INSTANCE;
        }
        if (isMergingSemanticsOfDescendants()) {
            ArrayList arrayList = new ArrayList();
            collectMergedDescendants(arrayList);
            return arrayList;
        }
        return getReplacedChildren(z2);
    }

    /**
     * A merging node gets a fresh copy, so the merge never writes into its own unmergedConfig.
     * Other nodes return the unmerged config itself.
     */
    public final SemanticsConfig getMergedConfig() {
        boolean isMergingSemanticsOfDescendants = isMergingSemanticsOfDescendants();
        SemanticsConfig unmerged = this.unmergedConfig;
        if (isMergingSemanticsOfDescendants) {
            SemanticsConfig config = new SemanticsConfig();
            config.mergesDescendants = unmerged.mergesDescendants;
            config.clearsSemantics = unmerged.clearsSemantics;
            config.props.putAll(unmerged.props);
            mergeConfigsInto(config);
            return config;
        }
        return unmerged;
    }

    /**
     * The explicit parent of a fake node wins. Otherwise, in merged mode, the nearest ancestor
     * whose config merges descendants is chosen; failing that, the nearest ancestor with the
     * semantics bit is chosen. At the root the result is null.
     */
    public final SemanticsTreeNode getMergingParent() {
        SemanticsTreeNode semanticsNode = this.parent;
        if (semanticsNode != null) {
            return semanticsNode;
        }
        LayoutTreeNode layoutNode = this.layoutNode;
        boolean z = this.useMergedTree;
        LayoutTreeNode s;
        found:
        {
            // nearest ancestor whose config merges its descendants
            if (z) {
                for (s = layoutNode.getParent(); s != null; s = s.getParent()) {
                    SemanticsConfig config = s.getSemanticsConfig();
                    if (config != null && config.mergesDescendants) {
                        break found;
                    }
                }
            }
            s = null;
        }
        if (s == null) {
            s = layoutNode.getParent();
            while (true) {
                if (s == null) {
                    s = null;
                    break;
                }
                if (s.nodes.has(8)) {
                    break;
                }
                s = s.getParent();
            }
        }
        if (s == null) {
            return null;
        }
        return SemanticsLookup.createNode(s, z);
    }

    public final boolean isMergingSemanticsOfDescendants() {
        return this.useMergedTree && this.unmergedConfig.mergesDescendants;
    }

    /**
     * A node counts as a leaf only if it is real, has no children, and has no layout ancestor
     * whose config merges descendants.
     */
    public final boolean isUnmergedLeaf() {
        if (this.isFake || !getChildrenDefault(this, 4).isEmpty()) {
            return false;
        }
        LayoutTreeNode s = this.layoutNode.getParent();
        while (s != null) {
            SemanticsConfig config = s.getSemanticsConfig();
            if (config != null && config.mergesDescendants) {
                break;
            }
            s = s.getParent();
        }
        return s == null;
    }

    /**
     * Child nodes that merge their own descendants are skipped along with their subtrees. Each
     * other child's properties go through the key's merge policy, and a null result leaves the
     * existing value. The recursion runs depth first, so a child is merged before its own
     * children.
     */
    public final void mergeConfigsInto(SemanticsConfig config) {
        if (this.unmergedConfig.clearsSemantics) {
            return;
        }
        List replacedChildren = getReplacedChildren(false);
        int size = replacedChildren.size();
        for (int i = 0; i < size; i++) {
            SemanticsTreeNode semanticsNode = (SemanticsTreeNode) replacedChildren.get(i);
            if (!semanticsNode.isMergingSemanticsOfDescendants()) {
                SemanticsConfig childConfig = semanticsNode.unmergedConfig;
                LinkedHashMap linkedHashMap = config.props;
                for (Map.Entry entry : (Set<Map.Entry>) childConfig.props.entrySet()) {
                    PropertyKey key = (PropertyKey) entry.getKey();
                    Object value = entry.getValue();
                    Object obj = linkedHashMap.get(key);
                    Object e = key.mergePolicy.merge(obj, value);
                    if (e != null) {
                        linkedHashMap.put(key, e);
                    }
                }
                semanticsNode.mergeConfigsInto(config);
            }
        }
    }

    /**
     * When the flag is set, the result order is the description child first, then the real
     * children, then the role child. Children [a, b] with both properties give [desc, a, b, role].
     * Neither fake child is added when there are no real children or the config does not merge
     * descendants.
     */
    public final List getReplacedChildren(boolean z) {
        String str;
        if (this.isFake) {
            return EmptyListHolder.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        collectSemanticsNodes(this.layoutNode, arrayList);
        if (z) {
            SemanticsConfig config = this.unmergedConfig;
            LinkedHashMap linkedHashMap = config.props;
            NodeRole role = (NodeRole) linkedHashMap.get(PropertyKeys.ROLE);
            if (role != null) {
                boolean z2 = config.mergesDescendants;
                if (z2 && !arrayList.isEmpty()) {
                    arrayList.add(createChild(role, new ConfigAction(4, role)));
                }
            }
            LinkedHashMap linkedHashMap2 = config.props;
            PropertyKey descriptionKey = PropertyKeys.CONTENT_DESCRIPTION;
            if (linkedHashMap2.containsKey(descriptionKey) && !arrayList.isEmpty() && config.mergesDescendants) {
                List list = (List) linkedHashMap2.get(descriptionKey);
                if (list != null) {
                    // Only the first entry of the description list is used; an empty or null list
                    // adds no child.
                    str = (String) CollectionHelpers.firstOrNull(list);
                } else {
                    str = null;
                }
                if (str != null) {
                    arrayList.add(0, createChild(null, new TextAction(str, 1)));
                }
            }
        }
        return arrayList;
    }
}
