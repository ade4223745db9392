package app.sqlite;

import H0.C0_2;
import H0.D0_2;
import H0.U_2;
import H0.j_2;

import I0.u0_2;

import I7.q_2;

import V4.q0_2;

import Y6.p_2;
import Y6.r_2;
import Y6.t_2;

import android.database.SQLException;

import app.base.Extension;

import app.config.MapDefaults;
import app.config.Platform;
import app.config.PlatformConfig;

import app.expr.Expression;
import app.expr.FloatLiteral;

import app.navigation.ui.NavigationStyleDefaults;

import app.state.StyleHolder;

import app.style.StyleConfig;
import app.style.StyleLocals;

import app.tree.NodeGroup;
import app.tree.NodeMarker;
import app.tree.TreeBranch;
import app.tree.TreeNode;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import maps.gl.GlMapUtils;

public class SqliteUtilsKt implements Extension {

    public static GlMapUtils platform;
    public static PlatformConfig webPlatform;
    public static boolean isAndroid;
    public static boolean supportsFallback;
    public static boolean isWebGl;

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static ArrayList arrayListOf(Object... items) {
        if (items.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(items));
    }

    /**
     * The list must be sorted in the order C8.c_2.e compares. With duplicates, any matching index
     * may be returned. Example: searching 4 in [1, 3, 5] ends with low 2 and returns -3.
     */
    public static int binarySearch(ArrayList list, Comparable element) {
        int toIndex = list.size();
        int size = list.size();
        int low = 0;
        if (toIndex < 0) {
            throw new IllegalArgumentException("fromIndex (0) is greater than toIndex (" + toIndex + ").");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
        int high = toIndex - 1;
        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even if low + high overflows int.
            int middle = (low + high) >>> 1;
            int comparison = C8.c_2.e((Comparable) list.get(middle), element);
            if (comparison < 0) {
                low = middle + 1;
            } else if (comparison > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // not found: encodes the insertion point
        return -(low + 1);
    }

    /**
     * Builds the list: it must not be changed afterwards. An empty list gives the shared empty
     * list in its place.
     */
    public static List markReadOnly(kotlin.collections.builders.ListBuilder list) {
        return list.build();
    }

    /**
     * Folds the branches into an accumulator that starts empty. Consecutive branches without
     * children are buffered and their node lists joined, so a run of leaves is merged as one
     * branch.
     */
    public static final TreeBranch normalizeNodes(List list) {
        Ref.ObjectRef result = new Ref.ObjectRef<>();
        result.element = new TreeBranch(t_2.y, t_2.y);
        ArrayList pending = new ArrayList();
        // walks the given branches from the last to the first
        ListIterator iterator = list.listIterator(list.size());
        while (true) {
            ListIterator cursor = iterator;
            if (!cursor.hasPrevious()) {
                break;
            }
            TreeBranch branch = (TreeBranch) cursor.previous();
            if (branch.branches.isEmpty()) {
                pending.add(branch.nodes);
                continue;
            }
            // A branch with children first flushes the buffered run, which keeps the original
            // order of the branches.
            flushPending(pending, result);
            result.element = mergeNodes(branch, (TreeBranch) result.element);
        }
        // Leaves at the front of the list are still buffered when the loop ends.
        flushPending(pending, result);
        return (TreeBranch) result.element;
    }

    /**
     * Does nothing when the buffer is empty. The buffer was filled back to front, and it is read
     * back to front again, so nodes keep their original order. Example: leaves L1 and L2 are
     * buffered as [L2, L1] and joined as L1 + L2.
     */
    public static final void flushPending(ArrayList arrayList, Ref.ObjectRef result) {
        if (arrayList.isEmpty()) {
            return;
        }
        kotlin.collections.builders.ListBuilder newNodeList = newNodeList();
        ListIterator iterator = arrayList.listIterator(arrayList.size());
        while (true) {
            ListIterator cursor = iterator;
            if (!cursor.hasPrevious()) {
                List readOnly = markReadOnly(newNodeList);
                result.element = mergeNodes(new TreeBranch(readOnly, t_2.y), (TreeBranch) result.element);
                // The buffer is cleared so the next run starts empty.
                arrayList.clear();
                return;
            }
            newNodeList.addAll((List) cursor.previous());
        }
    }

    /**
     * Builds prefix, then group, then the branch's nodes, then suffix, and keeps the branch's
     * children. A null group leaves nodes unchanged. If r_2.P(nodes) is a NodeGroup, element 0 is
     * not copied; the group built from r_2.Y takes its place. Example: nodes [G(x), A, B] with
     * group g give [prefix, G(r_2.Y(g, x)), A, B, suffix].
     */
    public static final TreeBranch mergeNode(List prefix, ArrayList group, ArrayList suffix, TreeBranch treeBranch) {
        List nodes = treeBranch.nodes;
        TreeNode treeNode = (TreeNode) r_2.P(nodes);
        kotlin.collections.builders.ListBuilder newNodeList = newNodeList();
        newNodeList.addAll(prefix);
        if (group == null) {
            newNodeList.addAll(nodes);
        } else if (treeNode instanceof NodeGroup) {
            newNodeList.add(new NodeGroup(r_2.Y(group, ((NodeGroup) treeNode).nodes)));
            int lastIndex = lastIndex(nodes);
            // lastIndex is size minus one, so a single-node list copies nothing here.
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    newNodeList.add(nodes.get(index));
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        } else {
            newNodeList.add(new NodeGroup(group));
            newNodeList.addAll(nodes);
        }
        newNodeList.addAll(suffix);
        List readOnly = markReadOnly(newNodeList);
        return new TreeBranch(readOnly, treeBranch.branches);
    }

    /**
     * Rebuilds a branch and its children. Consecutive NodeGroups are combined into one pending
     * group. NodeMarkers collected while a group is pending are emitted after that group once a
     * plain node arrives. Example: [G(a), M1, G(b), N] becomes [G(a, b), M1, N].
     */
    public static final TreeBranch mergeNodes(TreeBranch treeBranch, TreeBranch tail) {
        ArrayList merged = new ArrayList();
        ArrayList markers = new ArrayList();
        ArrayList pendingGroup = null;
        Iterator nodeIterator = treeBranch.nodes.iterator();
        while (nodeIterator.hasNext()) {
            TreeNode treeNode = (TreeNode) nodeIterator.next();
            if (treeNode instanceof NodeGroup) {
                if (pendingGroup != null) {
                    pendingGroup.addAll(((NodeGroup) treeNode).nodes);
                } else {
                    pendingGroup = r_2.i0(((NodeGroup) treeNode).nodes);
                }
            } else if (treeNode instanceof NodeMarker) {
                markers.add(treeNode);
            } else {
                if (pendingGroup != null) {
                    merged.add(new NodeGroup(pendingGroup));
                    merged.addAll(markers);
                    markers.clear();
                    pendingGroup = null;
                }
                merged.add(treeNode);
            }
        }
        ArrayList branches = new ArrayList();
        List list = branches;
        Iterator branchIterator = treeBranch.branches.iterator();
        while (branchIterator.hasNext()) {
            // Each child is merged with the same tail. A child left without nodes is replaced by
            // its own branches, unless it has none, in which case it is kept as is.
            TreeBranch child = mergeNodes((TreeBranch) branchIterator.next(), tail);
            Collection flattened;
            if (child.nodes.isEmpty()) {
                flattened = child.branches;
                if (flattened.isEmpty()) {
                    flattened = singletonList(child);
                }
            } else {
                flattened = singletonList(child);
            }
            p_2.E(flattened, branches);
        }
        // This is a leaf branch. If tail has nodes, the leftover group and markers are spliced
        // into tail. Otherwise tail's branches become this branch's branches.
        if (branches.isEmpty()) {
            if (!tail.nodes.isEmpty()) {
                return mergeNode(merged, pendingGroup, markers, tail);
            }
            list = tail.branches;
        }
        // When a group is still pending, or nothing was merged, and some branch yields a NodeGroup
        // from r_2.P, the group and markers are pushed down into every branch instead of being
        // kept here.
        if ((pendingGroup != null || merged.isEmpty()) && (list == null || !list.isEmpty())) {
            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) {
                if (r_2.P(((TreeBranch) listIterator.next()).nodes) instanceof NodeGroup) {
                    ArrayList mergedBranches = new ArrayList(Y6.n_2.B(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        mergedBranches.add(mergeNode(t_2.y, pendingGroup, markers, (TreeBranch) it.next()));
                    }
                    return new TreeBranch(merged, mergedBranches);
                }
            }
        }
        if (pendingGroup != null) {
            merged.add(new NodeGroup(pendingGroup));
        }
        merged.addAll(markers);
        return new TreeBranch(merged, list);
    }

    public static kotlin.collections.builders.ListBuilder newNodeList() {
        return new kotlin.collections.builders.ListBuilder<>(10);
    }

    /**
     * Runs one step and ignores its boolean result. B8.h_2.e gets the statement exactly once: with
     * the failure, which is then rethrown, or with null on success.
     */
    public static final void executeSql(String sql, SqliteConnection connection) {
        SqliteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                B8.h_2.e(statement, e);
            }
        }
        B8.h_2.e(statement, null);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * webPlatform changes only for a PlatformConfig argument; otherwise it keeps its earlier
     * value. The three flags come from MapDefaults.defaultUnit, not from the argument.
     */
    public static void setPlatform(GlMapUtils glMapUtils) {
        platform = glMapUtils;
        if (glMapUtils instanceof PlatformConfig) {
            webPlatform = (PlatformConfig) glMapUtils;
        }
        Platform defaultPlatform = MapDefaults.defaultUnit;
        boolean webGl = true;
        isAndroid = defaultPlatform == Platform.ANDROID;
        supportsFallback = defaultPlatform.supportsFallback();
        if (MapDefaults.defaultUnit != Platform.WEBGL) {
            webGl = false;
        }
        isWebGl = webGl;
    }

    public static final void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        return singletonList;
    }

    public static List listOf(Object... elements) {
        return elements.length > 0 ? q0_2.e(elements) : t_2.y;
    }

    /**
     * ZonedDateTime.ofLocal keeps offset when the local time is ambiguous and shifts a local time
     * that falls in a gap forward.
     */
    public static final kotlin.time.Instant toTimestamp(I7.m_2 dateTime, I7.p_2 timeZone, q_2 offset) {
        ZonedDateTime zonedDateTime = ZonedDateTime.ofLocal(dateTime.y, timeZone.a, offset.y);
        Instant instant = zonedDateTime.toInstant();
        return kotlin.time.Instant.Companion.fromEpochSeconds(instant.getEpochSecond(), instant.getNano());
    }

    public static ArrayList arrayListOfValues(Object... items) {
        if (items.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(items));
    }

    /**
     * Zero elements give t_2.y and one element gives a new singleton list. Larger lists are
     * returned as the same instance.
     */
    public static final List simplifyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return singletonList(list.get(0));
        }
        return t_2.y;
    }

    /**
     * Bit 0 of defaultsMask replaces the literal with null, and bit 1 does the same for the
     * expression. The stored holder is reused unless an input changed or nothing is stored yet;
     * the layout direction is compared by ordinal.
     */
    public static final StyleHolder rememberStateHolder(FloatLiteral floatLiteral, Expression expression, T.o_2 composer, int defaultsMask) {
        FloatLiteral literalOrNull = (defaultsMask & 1) != 0 ? null : floatLiteral;
        Expression expressionOrNull = (defaultsMask & 2) != 0 ? null : expression;
        StyleConfig styleConfig = (StyleConfig) composer.r(StyleLocals.key);
        e1.c_2 density = (e1.c_2) composer.r(u0_2.h_4);
        e1.m_2 layoutDirection = (e1.m_2) composer.r(u0_2.n_3);
        boolean changed = composer.J(styleConfig) | composer.J(density) | composer.i(layoutDirection.ordinal())
                | composer.J(literalOrNull) | composer.J(expressionOrNull);
        Object rememberedValue = composer.g();
        if (changed || rememberedValue == T.o_2.a_2.a) {
            StyleHolder styleHolder = new StyleHolder(styleConfig, density, layoutDirection, literalOrNull, expressionOrNull);
            composer.D(styleHolder);
            rememberedValue = styleHolder;
        }
        return (StyleHolder) rememberedValue;
    }

    /**
     * Math.round rounds halves up: 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final e1.k toIntRect(n0.d_2 rect) {
        return new e1.k(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Always throws. Example message: "Error code: 5, message: busy". The message part is left out
     * when str is null.
     */
    public static final void throwSqlError(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + i);
        if (str != null) {
            sb.append(", message: ".concat(str));
        }
        throw new SQLException(sb.toString());
    }

    /**
     * Visits the ancestors of this node, starting at its parent, so the node itself is never
     * visited. Calls visitor only on D0_2 nodes whose z() equals this node's z() and whose runtime
     * class is exactly the same; a subclass with an equal z() is passed over. Stops at the first
     * false result.
     */
    public static final void visitAncestorsMatching(D0_2 traversableNode, l7.l_2 visitor) {
        h0.g_2.c_2 self = (h0.g_2.c_2) traversableNode;
        if (!self.y_3.L) {
            E0.a_2.b("visitAncestors called on an unattached node");
        }
        h0.g_2.c_2 current = self.y_3.C_3;
        H0.D_2 layoutNode = H0.k.f(traversableNode);
        while (layoutNode != null) {
            // 262144 is the node-kind bit this traversal looks for
            if ((layoutNode.d0.f.B_3 & 262144) != 0) {
                for (; current != null; current = current.C_3) {
                    if ((current.A & 262144) != 0) {
                        h0.g_2.c_2 node = current;
                        V.c_2 stack = null;
                        while (node != null) {
                            if (node instanceof D0_2) {
                                D0_2 candidate = (D0_2) node;
                                boolean proceed = true;
                                if (Objects.equals(traversableNode.z(), candidate.z()) && traversableNode.getClass() == candidate.getClass()) {
                                    proceed = (Boolean) visitor.d(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((node.A & 262144) != 0 && node instanceof H0.m_2) {
                                h0.g_2.c_2 child = ((H0.m_2) node).N;
                                int count = 0;
                                for (; child != null; child = child.D) {
                                    if ((child.A & 262144) != 0) {
                                        // The first flagged child is held in node. When a second
                                        // one appears, the held child is pushed first, so no child
                                        // is lost.
                                        if (++count == 1) {
                                            node = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new V.c_2<>(new h0.g_2.c_2[16]);
                                            }
                                            if (node != null) {
                                                stack.e(node);
                                                node = null;
                                            }
                                            stack.e(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Resumes with a delegate queued earlier; the inner loop ends once
                            // this yields null.
                            node = H0.k.b(stack);
                        }
                    }
                }
            }
            // Moves to the enclosing layout node and restarts at the tail of its chain.
            layoutNode = layoutNode.F();
            if (layoutNode != null) {
                U_2 nodeChain = layoutNode.d0;
                if (nodeChain != null) {
                    current = nodeChain.e;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same upward walk as visitAncestorsMatching, but it matches any D0_2 whose z() equals key,
     * whatever its class. key must not be null because key.equals is called on it.
     */
    public static final void visitAncestorsByKey(h0.g_2.c_2 node, Object key, l7.l_2 visitor) {
        if (!node.y_3.L) {
            E0.a_2.b("visitAncestors called on an unattached node");
        }
        h0.g_2.c_2 current = node.y_3.C_3;
        H0.D_2 layoutNode = H0.k.f(node);
        while (layoutNode != null) {
            if ((layoutNode.d0.f.B_3 & 262144) != 0) {
                for (; current != null; current = current.C_3) {
                    if ((current.A & 262144) != 0) {
                        h0.g_2.c_2 visited = current;
                        V.c_2 stack = null;
                        while (visited != null) {
                            if (visited instanceof D0_2) {
                                D0_2 candidate = (D0_2) visited;
                                boolean proceed = true;
                                if (key.equals(candidate.z())) {
                                    proceed = (Boolean) visitor.d(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((visited.A & 262144) != 0 && visited instanceof H0.m_2) {
                                h0.g_2.c_2 child = ((H0.m_2) visited).N;
                                int count = 0;
                                for (; child != null; child = child.D) {
                                    if ((child.A & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new V.c_2<>(new h0.g_2.c_2[16]);
                                            }
                                            if (visited != null) {
                                                stack.e(visited);
                                                visited = null;
                                            }
                                            stack.e(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            visited = H0.k.b(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.F();
            if (layoutNode != null) {
                U_2 nodeChain = layoutNode.d0;
                if (nodeChain != null) {
                    current = nodeChain.e;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Walks the descendants of this node, last entry first. Only D0_2 nodes whose z() equals str
     * reach the visitor; every other node counts as ContinueTraversal. CancelTraversal ends the
     * whole walk. str must not be null.
     */
    public static final void visitSubtreeByTag(j_2 delegatableNode, String str, l7.l_2 visitor) {
        if (!delegatableNode.getNode().L) {
            E0.a_2.b("visitSubtreeIf called on an unattached node");
        }
        V.c_2 stack = new V.c_2<>(new h0.g_2.c_2[16]);
        h0.g_2.c_2 child = delegatableNode.getNode().D;
        if (child == null) {
            H0.k.a(stack, delegatableNode.getNode());
        } else {
            stack.e(child);
        }
        outer:
        while (true) {
            int size = stack.A;
            if (size == 0) {
                return;
            }
            h0.g_2.c_2 node = (h0.g_2.c_2) stack.p(size - 1);
            if ((node.B_3 & 262144) != 0) {
                // The sibling scan stops at the first detached sibling (L false), and any siblings
                // after it are not visited.
                for (h0.g_2.c_2 sibling = node; sibling != null && sibling.L; sibling = sibling.D) {
                    if ((sibling.A & 262144) != 0) {
                        h0.g_2.c_2 visited = sibling;
                        V.c_2 delegates = null;
                        while (visited != null) {
                            if (visited instanceof D0_2) {
                                D0_2 candidate = (D0_2) visited;
                                C0_2 action;
                                if (str.equals(candidate.z())) {
                                    action = (C0_2) visitor.d(candidate);
                                } else {
                                    action = C0_2.ContinueTraversal;
                                }
                                if (action == C0_2.CancelTraversal) {
                                    return;
                                }
                                if (action == C0_2.SkipSubtreeAndContinueTraversal) {
                                    // Jumping here skips the H0.k.a call at the loop end, so
                                    // nothing below this entry is queued. That is how a subtree is
                                    // skipped; the remaining siblings of this scan are dropped as
                                    // well.
                                    continue outer;
                                }
                            } else if ((visited.A & 262144) != 0 && visited instanceof H0.m_2) {
                                h0.g_2.c_2 delegate = ((H0.m_2) visited).N;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new V.c_2<>(new h0.g_2.c_2[16]);
                                            }
                                            if (visited != null) {
                                                delegates.e(visited);
                                                visited = null;
                                            }
                                            delegates.e(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            visited = H0.k.b(delegates);
                        }
                    }
                }
            }
            // Runs even when the mask check above failed, so descendants of an entry without the
            // bit are still reached.
            H0.k.a(stack, node);
        }
    }

    /**
     * Same downward walk as visitSubtreeByTag, but it matches on an equal z() and the exact same
     * class as traversableNode.
     */
    public static final void visitSubtreeMatching(D0_2 traversableNode, l7.l_2 visitor) {
        if (!traversableNode.getNode().L) {
            E0.a_2.b("visitSubtreeIf called on an unattached node");
        }
        V.c_2 stack = new V.c_2<>(new h0.g_2.c_2[16]);
        h0.g_2.c_2 child = traversableNode.getNode().D;
        if (child == null) {
            H0.k.a(stack, traversableNode.getNode());
        } else {
            stack.e(child);
        }
        outer:
        while (true) {
            int size = stack.A;
            if (size == 0) {
                return;
            }
            h0.g_2.c_2 node = (h0.g_2.c_2) stack.p(size - 1);
            if ((node.B_3 & 262144) != 0) {
                for (h0.g_2.c_2 sibling = node; sibling != null && sibling.L; sibling = sibling.D) {
                    if ((sibling.A & 262144) != 0) {
                        h0.g_2.c_2 visited = sibling;
                        V.c_2 delegates = null;
                        while (visited != null) {
                            if (visited instanceof D0_2) {
                                D0_2 candidate = (D0_2) visited;
                                C0_2 action;
                                if (Objects.equals(traversableNode.z(), candidate.z()) && traversableNode.getClass() == candidate.getClass()) {
                                    action = (C0_2) visitor.d(candidate);
                                } else {
                                    action = C0_2.ContinueTraversal;
                                }
                                if (action == C0_2.CancelTraversal) {
                                    return;
                                }
                                if (action == C0_2.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((visited.A & 262144) != 0 && visited instanceof H0.m_2) {
                                h0.g_2.c_2 delegate = ((H0.m_2) visited).N;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new V.c_2<>(new h0.g_2.c_2[16]);
                                            }
                                            if (visited != null) {
                                                delegates.e(visited);
                                                visited = null;
                                            }
                                            delegates.e(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            visited = H0.k.b(delegates);
                        }
                    }
                }
            }
            H0.k.a(stack, node);
        }
    }

    public long computeSeed(T.o_2 composer) {
        composer.K(-933403621);
        long selectSurfaceColor = NavigationStyleDefaults.selectSurfaceColor(composer);
        composer.C();
        return selectSurfaceColor;
    }
}
