/*
 * Collects static helpers used across the app: list builders and a binary search, a merger that
 * folds kotlinx-datetime parser structures into combined number-span nodes, a one-shot SQL
 * executor and an error thrower, platform flags set by setPlatform, a Compose remember helper, and
 * four Compose modifier-node traversals. normalizeNodes drives the parser merge: it walks branches
 * backwards, buffers leaf branches through flushPending, and folds each into the accumulated tail
 * with mergeNodes, which in turn calls mergeNode. The traversals differ in direction and in how a
 * candidate matches: by traverse key alone, or by key plus exact class. The platform fields are
 * static and hold whatever setPlatform last wrote.
 */
package app.sqlite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlinx.datetime.UtcOffset;

import V4.q0_2;

import kotlin.collections.CollectionsKt;
import Y6.r_2;
import kotlin.collections.EmptyList;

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

import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;
import kotlinx.datetime.internal.format.parser.UnconditionalModification;
import kotlinx.datetime.internal.format.parser.ParserStructure;
import kotlinx.datetime.internal.format.parser.ParserOperation;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import maps.gl.GlMapUtils;

public class SqliteUtilsKt implements Extension {

    /**
     * Last value given to setPlatform; it is static, so every caller in the process sees the same
     * one.
     */
    public static GlMapUtils platform;
    /**
     * Set only when the value given to setPlatform is a PlatformConfig; otherwise it keeps
     * whatever an earlier call stored.
     */
    public static PlatformConfig webPlatform;
    /**
     * These three flags come from MapDefaults.defaultUnit at the time setPlatform runs, not from
     * its argument.
     */
    public static boolean isAndroid;
    public static boolean supportsFallback;
    public static boolean isWebGl;

    /**
     * Always throws UnsupportedOperationException and never returns normally.
     */
    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a new mutable ArrayList holding the items in order; the ArrayList constructor copies
     * them, so later writes to the array do not reach the list. No items gives a fresh empty
     * ArrayList, not a shared empty list.
     */
    public static ArrayList arrayListOf(Object... items) {
        if (items.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(items));
    }

    /**
     * The list must be sorted in the order compareValues compares. With duplicates, any matching index
     * may be returned. Example: searching 4 in [1, 3, 5] ends with low 2 and returns -3.
     */
    public static int binarySearch(ArrayList list, Comparable element) {
        // The search spans the whole list, from index 0 to size - 1.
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
            // The unsigned shift halves the sum as if it were unsigned, so the midpoint stays
            // correct even when low + high passes Integer.MAX_VALUE.
            int middle = (low + high) >>> 1;
            // compareValues orders null before any non-null value, so null elements work as long
            // as the list was sorted the same way.
            int comparison = ComparisonsKt.compareValues((Comparable) list.get(middle), element);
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
     * Merges a list of parser branches into one structure. Walking from the back lets each branch
     * be folded in front of the already merged tail, so the final order matches the list. Branches
     * with no followers are buffered and joined into one straight run before folding. Example: for
     * [A, B, C] where only B has followers, C is buffered and flushed into the tail, B is merged
     * onto it, then A is buffered and flushed last, giving A, then B, then C.
     */
    public static final ParserStructure normalizeNodes(List list) {
        // Ref holder so flushPending can replace the accumulated result in place; it starts as a
        // structure with no operations and no followers.
        Ref.ObjectRef result = new Ref.ObjectRef<>();
        result.element = new ParserStructure(EmptyList.INSTANCE, EmptyList.INSTANCE);
        ArrayList pending = new ArrayList();
        // walks the given branches from the last to the first
        ListIterator iterator = list.listIterator(list.size());
        while (true) {
            ListIterator cursor = iterator;
            if (!cursor.hasPrevious()) {
                break;
            }
            ParserStructure branch = (ParserStructure) cursor.previous();
            // A leaf branch only contributes operations, so it waits in pending to be joined with
            // neighbouring leaves.
            if (branch.getFollowedBy().isEmpty()) {
                pending.add(branch.getOperations());
                continue;
            }
            // Pending leaves come after this branch in the list, so they must be folded into the
            // tail before this branch is merged in front of it.
            flushPending(pending, result);
            result.element = mergeNodes(branch, (ParserStructure) result.element);
        }
        // Leaves at the front of the list are still buffered when the walk ends.
        flushPending(pending, result);
        return (ParserStructure) result.element;
    }

    /**
     * Joins buffered operation lists into one follower-free structure, merges it in front of the
     * current result, then empties the buffer. Pending was filled while walking backwards, so
     * reading it backwards restores list order: leaves X then Y are buffered as [Y, X] and joined
     * as X's operations followed by Y's.
     */
    public static final void flushPending(ArrayList arrayList, Ref.ObjectRef result) {
        // Nothing buffered, so the result stays as it is.
        if (arrayList.isEmpty()) {
            return;
        }
        kotlin.collections.builders.ListBuilder newNodeList = newNodeList();
        ListIterator iterator = arrayList.listIterator(arrayList.size());
        while (true) {
            ListIterator cursor = iterator;
            if (!cursor.hasPrevious()) {
                List readOnly = markReadOnly(newNodeList);
                result.element = mergeNodes(new ParserStructure(readOnly, EmptyList.INSTANCE), (ParserStructure) result.element);
                // Clearing lets normalizeNodes reuse the same buffer for the next run of leaves.
                arrayList.clear();
                return;
            }
            newNodeList.addAll((List) cursor.previous());
        }
    }

    /**
     * Builds one structure from prefix, then the branch's operations with group folded in, then
     * suffix, keeping the branch's followers. With no group the branch's operations are copied
     * unchanged; otherwise group becomes a span of its own or is combined with the span that r_2.P
     * yields.
     */
    public static final ParserStructure mergeNode(List prefix, ArrayList group, ArrayList suffix, ParserStructure treeBranch) {
        List nodes = treeBranch.getOperations();
        // Only the type of treeNode is tested below.
        ParserOperation treeNode = (ParserOperation) r_2.P(nodes);
        kotlin.collections.builders.ListBuilder newNodeList = newNodeList();
        newNodeList.addAll(prefix);
        if (group == null) {
            newNodeList.addAll(nodes);
        } else if (treeNode instanceof NumberSpanParserOperation) {
            newNodeList.add(new NumberSpanParserOperation(r_2.Y(group, ((NumberSpanParserOperation) treeNode).getConsumers())));
            // Copies nodes from index 1 through the last; index 0 is not copied. For a one-node
            // list lastIndex is 0 and the loop adds nothing.
            int lastIndex = lastIndex(nodes);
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
            // Otherwise the group becomes its own span placed ahead of all the branch's
            // operations.
            newNodeList.add(new NumberSpanParserOperation(group));
            newNodeList.addAll(nodes);
        }
        // Suffix, the held-back modifications from mergeNodes, goes after the branch's operations
        // even when group is null.
        newNodeList.addAll(suffix);
        List readOnly = markReadOnly(newNodeList);
        return new ParserStructure(readOnly, treeBranch.getFollowedBy());
    }

    /**
     * Merges treeBranch in front of tail, recursing through its followers. Consecutive number
     * spans are combined into one span, and UnconditionalModification operations are held back and
     * placed right after that span. Example: [span(a), mod m, span(b), literal L] becomes [span(a,
     * b), m, L]. At the leaves of treeBranch the tail is attached, either by merging its
     * operations in or by taking its followers as branches.
     */
    public static final ParserStructure mergeNodes(ParserStructure treeBranch, ParserStructure tail) {
        ArrayList merged = new ArrayList();
        ArrayList markers = new ArrayList();
        // Consumers of the run of spans seen so far; null while no span is pending.
        ArrayList pendingGroup = null;
        Iterator nodeIterator = treeBranch.getOperations().iterator();
        while (nodeIterator.hasNext()) {
            ParserOperation treeNode = (ParserOperation) nodeIterator.next();
            if (treeNode instanceof NumberSpanParserOperation) {
                if (pendingGroup != null) {
                    pendingGroup.addAll(((NumberSpanParserOperation) treeNode).getConsumers());
                } else {
                    // The first span of a run starts a new list from r_2.i0 so later spans can add
                    // to it.
                    pendingGroup = r_2.i0(((NumberSpanParserOperation) treeNode).getConsumers());
                }
            } else if (treeNode instanceof UnconditionalModification) {
                // Modifications are not emitted here; they wait until a pending group is flushed
                // or the loop ends, so one seen while no span is pending moves past the operations
                // that follow it.
                markers.add(treeNode);
            } else {
                // A non-span, non-modification operation ends the run: the combined span goes out
                // first, then the held modifications, then this operation.
                if (pendingGroup != null) {
                    merged.add(new NumberSpanParserOperation(pendingGroup));
                    merged.addAll(markers);
                    markers.clear();
                    pendingGroup = null;
                }
                merged.add(treeNode);
            }
        }
        ArrayList branches = new ArrayList();
        List list = branches;
        Iterator branchIterator = treeBranch.getFollowedBy().iterator();
        while (branchIterator.hasNext()) {
            // Each follower is merged with the same tail, so the tail is attached under every leaf
            // path.
            ParserStructure child = mergeNodes((ParserStructure) branchIterator.next(), tail);
            Collection flattened;
            // A child with no operations adds its own followers in its place, flattening one
            // level; a child with neither operations nor followers is kept as it is.
            if (child.getOperations().isEmpty()) {
                flattened = child.getFollowedBy();
                if (flattened.isEmpty()) {
                    flattened = singletonList(child);
                }
            } else {
                flattened = singletonList(child);
            }
            CollectionsKt.addAll(branches, flattened);
        }
        // treeBranch is a leaf here: if the tail has operations they are merged into this node
        // through mergeNode, with the pending group and modifications folded in; otherwise the
        // tail's followers become this node's branches.
        if (branches.isEmpty()) {
            if (!tail.getOperations().isEmpty()) {
                return mergeNode(merged, pendingGroup, markers, tail);
            }
            list = tail.getFollowedBy();
        }
        // A pending group, or a node with no operations of its own, is pushed down into the
        // branches only when some branch yields a span from r_2.P; each branch then absorbs the
        // group and modifications through mergeNode with an empty prefix.
        if ((pendingGroup != null || merged.isEmpty()) && (list == null || !list.isEmpty())) {
            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) {
                if (r_2.P(((ParserStructure) listIterator.next()).getOperations()) instanceof NumberSpanParserOperation) {
                    ArrayList mergedBranches = new ArrayList(Y6.n_2.B(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        mergedBranches.add(mergeNode(EmptyList.INSTANCE, pendingGroup, markers, (ParserStructure) it.next()));
                    }
                    // The current node keeps only the operations already emitted; the group now
                    // lives in every branch.
                    return new ParserStructure(merged, mergedBranches);
                }
            }
        }
        // No branch took the group, so it closes this node's operations, followed by the held
        // modifications.
        if (pendingGroup != null) {
            merged.add(new NumberSpanParserOperation(pendingGroup));
        }
        merged.addAll(markers);
        return new ParserStructure(merged, list);
    }

    /**
     * Mutable builder with an initial capacity of 10; markReadOnly turns it into the final list,
     * after which it must not be changed.
     */
    public static kotlin.collections.builders.ListBuilder newNodeList() {
        return new kotlin.collections.builders.ListBuilder<>(10);
    }

    /**
     * Prepares sql and steps it once, ignoring the step result, so it suits statements whose rows
     * are not needed. The statement and any throwable are passed to B8.h_2.e on both paths; on
     * failure that call sits in a finally, so the original throwable is rethrown after it.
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
        // Reached only when step returned normally, hence the null throwable.
        B8.h_2.e(statement, null);
    }

    /**
     * An empty list gives -1, so a loop from 0 or 1 up to this index runs no times.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Stores the platform and derives the flags. The flags depend only on MapDefaults.defaultUnit:
     * with defaultUnit WEBGL, isWebGl is true and isAndroid is false, whatever glMapUtils is.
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
        // webGl starts true and is cleared for any unit other than WEBGL.
        if (MapDefaults.defaultUnit != Platform.WEBGL) {
            webGl = false;
        }
        isWebGl = webGl;
    }

    /**
     * Always throws IllegalStateException with the message "Invalid applier".
     */
    public static final void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /**
     * Collections.singletonList is immutable: add, remove or set on it throws
     * UnsupportedOperationException.
     */
    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        return singletonList;
    }

    /**
     * No elements gives the shared EmptyList.INSTANCE; any other count is handed to q0_2.e.
     */
    public static List listOf(Object... elements) {
        return elements.length > 0 ? q0_2.e(elements) : EmptyList.INSTANCE;
    }

    /**
     * Resolves a local date-time in a zone to an instant. ZonedDateTime.ofLocal uses offset only
     * as a preference: in an overlap, where the local time occurs twice, it picks offset if it is
     * one of the two valid ones and the earlier one otherwise; in a gap the time is moved later by
     * the gap's length. Epoch seconds plus nanos keep nanosecond precision.
     */
    public static final kotlin.time.Instant toTimestamp(kotlinx.datetime.LocalDateTime dateTime, kotlinx.datetime.TimeZone timeZone, UtcOffset offset) {
        ZonedDateTime zonedDateTime = ZonedDateTime.ofLocal(dateTime.getValue$kotlinx_datetime(), timeZone.getZoneId$kotlinx_datetime(), offset.getZoneOffset$kotlinx_datetime());
        Instant instant = zonedDateTime.toInstant();
        return kotlin.time.Instant.Companion.fromEpochSeconds(instant.getEpochSecond(), instant.getNano());
    }

    /**
     * Same result as arrayListOf: a new mutable ArrayList, empty for no items, otherwise a copy of
     * them.
     */
    public static ArrayList arrayListOfValues(Object... items) {
        if (items.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(java.util.Arrays.asList(items));
    }

    /**
     * Zero elements give EmptyList.INSTANCE and one element gives a new singleton list. Larger lists are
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
        return EmptyList.INSTANCE;
    }

    /**
     * Returns a StyleHolder remembered in the composition and rebuilt only when an input changes.
     * defaultsMask marks arguments left at their default: bit 1 replaces floatLiteral with null
     * and bit 2 replaces expression with null, so a mask of 3 builds the holder with both null.
     */
    public static final StyleHolder rememberStateHolder(FloatLiteral floatLiteral, Expression expression, Composer composer, int defaultsMask) {
        FloatLiteral literalOrNull = (defaultsMask & 1) != 0 ? null : floatLiteral;
        Expression expressionOrNull = (defaultsMask & 2) != 0 ? null : expression;
        StyleConfig styleConfig = composer.consume(StyleLocals.key);
        androidx.compose.ui.unit.Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        // The non-short-circuit | makes every changed call run each time, so the composer records
        // the same sequence of values on every recomposition. The layout direction is compared by
        // its ordinal.
        boolean changed = composer.changed(styleConfig) | composer.changed(density) | composer.changed(layoutDirection.ordinal())
                | composer.changed(literalOrNull) | composer.changed(expressionOrNull);
        Object rememberedValue = composer.rememberedValue();
        // Composer.Empty means nothing was remembered at this slot yet, as on first composition.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            StyleHolder styleHolder = new StyleHolder(styleConfig, density, layoutDirection, literalOrNull, expressionOrNull);
            composer.updateRememberedValue(styleHolder);
            rememberedValue = styleHolder;
        }
        return (StyleHolder) rememberedValue;
    }

    /**
     * Math.round rounds half up on each edge: 1.5 becomes 2 and -1.5 becomes -1, so a rect
     * spanning -1.5 to 1.5 maps to -1 to 2.
     */
    public static final androidx.compose.ui.unit.IntRect toIntRect(androidx.compose.ui.geometry.Rect rect) {
        return new androidx.compose.ui.unit.IntRect(Math.round(rect.getLeft()), Math.round(rect.getTop()), Math.round(rect.getRight()), Math.round(rect.getBottom()));
    }

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Builds the message from the code and, when present, the text, then throws the unchecked
     * android.database.SQLException. Example: code 5 with message "busy" gives "Error code: 5,
     * message: busy"; a null message gives "Error code: 5".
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
     * Walks the ancestors of traversableNode, starting from its parent in its own modifier chain
     * and then each ancestor layout node's chain from the tail upward. It calls visitor on
     * TraversableNodes with an equal traverse key and exactly the same class. The visitor returns
     * a Boolean, and false stops the whole walk. Objects.equals lets two null keys match, and the
     * class test excludes subclasses.
     */
    public static final void visitAncestorsMatching(TraversableNode traversableNode, Function1 visitor) {
        Modifier.Node self = (Modifier.Node) traversableNode;
        if (!self.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = self.getNode().getParent$ui();
        LayoutNode layoutNode = H0.k.f(traversableNode);
        while (layoutNode != null) {
            // 262144 is the node-kind bit this traversal looks for
            if ((layoutNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui() & 262144) != 0) {
                for (; current != null; current = current.getParent$ui()) {
                    if ((current.getKindSet$ui() & 262144) != 0) {
                        Modifier.Node node = current;
                        MutableVector stack = null;
                        // Expands node and its delegates: a delegate chain with exactly one
                        // matching node continues with it directly, while two or more matches all
                        // go onto stack, which is created only when first needed.
                        while (node != null) {
                            if (node instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) node;
                                boolean proceed = true;
                                if (Objects.equals(traversableNode.getTraverseKey(), candidate.getTraverseKey()) && traversableNode.getClass() == candidate.getClass()) {
                                    proceed = (Boolean) visitor.invoke(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((node.getKindSet$ui() & 262144) != 0 && node instanceof DelegatingNode) {
                                Modifier.Node child = ((DelegatingNode) node).getDelegate$ui();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui()) {
                                    if ((child.getKindSet$ui() & 262144) != 0) {
                                        // When a second match appears, the first one, still held
                                        // in node, is moved onto the stack too, and node is
                                        // cleared so the next node comes from the stack.
                                        if (++count == 1) {
                                            node = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector<>(new Modifier.Node[16], 0);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                // Exactly one match: carry on with it without touching the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next node comes from H0.k.b given the stack, which is still null
                            // if no delegate chain had two or more matches.
                            node = H0.k.b(stack);
                        }
                    }
                }
            }
            // Moves up one layout node and restarts from the tail of its chain; with no parent or
            // no chain, current is cleared.
            layoutNode = layoutNode.getParent$ui();
            if (layoutNode != null) {
                NodeChain nodeChain = layoutNode.getNodes$ui();
                if (nodeChain != null) {
                    current = nodeChain.getTail$ui();
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same ancestor walk as visitAncestorsMatching, but a TraversableNode matches when key equals
     * its traverse key, whatever its class. key must not be null, since equals is called on it;
     * false from visitor ends the walk.
     */
    public static final void visitAncestorsByKey(Modifier.Node node, Object key, Function1 visitor) {
        if (!node.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = node.getNode().getParent$ui();
        LayoutNode layoutNode = H0.k.f(node);
        while (layoutNode != null) {
            if ((layoutNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui() & 262144) != 0) {
                for (; current != null; current = current.getParent$ui()) {
                    if ((current.getKindSet$ui() & 262144) != 0) {
                        Modifier.Node visited = current;
                        MutableVector stack = null;
                        while (visited != null) {
                            if (visited instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) visited;
                                boolean proceed = true;
                                if (key.equals(candidate.getTraverseKey())) {
                                    proceed = (Boolean) visitor.invoke(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((visited.getKindSet$ui() & 262144) != 0 && visited instanceof DelegatingNode) {
                                Modifier.Node child = ((DelegatingNode) visited).getDelegate$ui();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui()) {
                                    if ((child.getKindSet$ui() & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector<>(new Modifier.Node[16], 0);
                                            }
                                            if (visited != null) {
                                                stack.add(visited);
                                                visited = null;
                                            }
                                            stack.add(child);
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
            layoutNode = layoutNode.getParent$ui();
            if (layoutNode != null) {
                NodeChain nodeChain = layoutNode.getNodes$ui();
                if (nodeChain != null) {
                    current = nodeChain.getTail$ui();
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Depth-first walk below delegatableNode that calls visitor on TraversableNodes whose traverse
     * key equals str, so str must not be null. The returned TraverseDescendantsAction steers the
     * walk: CancelTraversal ends it at once, SkipSubtreeAndContinueTraversal drops the rest of the
     * current chain and the H0.k.a call for that node, and ContinueTraversal goes on.
     */
    public static final void visitSubtreeByTag(DelegatableNode delegatableNode, String str, Function1 visitor) {
        if (!delegatableNode.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
        }
        // Work stack of nodes still to visit; the last one added is taken first.
        MutableVector stack = new MutableVector<>(new Modifier.Node[16], 0);
        Modifier.Node child = delegatableNode.getNode().getChild$ui();
        // With no child in its own chain, the node itself is handed to H0.k.a to seed the stack;
        // otherwise its child starts the walk, so the starting node is not visited.
        if (child == null) {
            H0.k.a(stack, delegatableNode.getNode());
        } else {
            stack.add(child);
        }
        outer:
        while (true) {
            int size = stack.getSize();
            if (size == 0) {
                return;
            }
            Modifier.Node node = (Modifier.Node) stack.removeAt(size - 1);
            // A node whose aggregate child kind set lacks the bit has nothing to visit in its
            // chain, but H0.k.a is still called for it below.
            if ((node.getAggregateChildKindSet$ui() & 262144) != 0) {
                // Walks down the chain through getChild$ui and stops at the first detached node.
                for (Modifier.Node sibling = node; sibling != null && sibling.isAttached(); sibling = sibling.getChild$ui()) {
                    if ((sibling.getKindSet$ui() & 262144) != 0) {
                        Modifier.Node visited = sibling;
                        MutableVector delegates = null;
                        while (visited != null) {
                            if (visited instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) visited;
                                TraverseDescendantsAction action;
                                if (str.equals(candidate.getTraverseKey())) {
                                    action = (TraverseDescendantsAction) visitor.invoke(candidate);
                                } else {
                                    action = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    // Leaves this chain and skips the H0.k.a call for node.
                                    continue outer;
                                }
                            } else if ((visited.getKindSet$ui() & 262144) != 0 && visited instanceof DelegatingNode) {
                                Modifier.Node delegate = ((DelegatingNode) visited).getDelegate$ui();
                                int count = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui()) {
                                    if ((delegate.getKindSet$ui() & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new MutableVector<>(new Modifier.Node[16], 0);
                                            }
                                            if (visited != null) {
                                                delegates.add(visited);
                                                visited = null;
                                            }
                                            delegates.add(delegate);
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
            // Called only once the whole chain of node has been processed.
            H0.k.a(stack, node);
        }
    }

    /**
     * Same depth-first walk as visitSubtreeByTag, but candidates match by an equal traverse key
     * and exactly the same class as traversableNode, with Objects.equals letting two null keys
     * match.
     */
    public static final void visitSubtreeMatching(TraversableNode traversableNode, Function1 visitor) {
        if (!traversableNode.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
        }
        MutableVector stack = new MutableVector<>(new Modifier.Node[16], 0);
        Modifier.Node child = traversableNode.getNode().getChild$ui();
        if (child == null) {
            H0.k.a(stack, traversableNode.getNode());
        } else {
            stack.add(child);
        }
        outer:
        while (true) {
            int size = stack.getSize();
            if (size == 0) {
                return;
            }
            Modifier.Node node = (Modifier.Node) stack.removeAt(size - 1);
            if ((node.getAggregateChildKindSet$ui() & 262144) != 0) {
                for (Modifier.Node sibling = node; sibling != null && sibling.isAttached(); sibling = sibling.getChild$ui()) {
                    if ((sibling.getKindSet$ui() & 262144) != 0) {
                        Modifier.Node visited = sibling;
                        MutableVector delegates = null;
                        while (visited != null) {
                            if (visited instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) visited;
                                TraverseDescendantsAction action;
                                if (Objects.equals(traversableNode.getTraverseKey(), candidate.getTraverseKey()) && traversableNode.getClass() == candidate.getClass()) {
                                    action = (TraverseDescendantsAction) visitor.invoke(candidate);
                                } else {
                                    action = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((visited.getKindSet$ui() & 262144) != 0 && visited instanceof DelegatingNode) {
                                Modifier.Node delegate = ((DelegatingNode) visited).getDelegate$ui();
                                int count = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui()) {
                                    if ((delegate.getKindSet$ui() & 262144) != 0) {
                                        if (++count == 1) {
                                            visited = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new MutableVector<>(new Modifier.Node[16], 0);
                                            }
                                            if (visited != null) {
                                                delegates.add(visited);
                                                visited = null;
                                            }
                                            delegates.add(delegate);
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

    /**
     * Reads NavigationStyleDefaults.selectSurfaceColor inside a replace group; startReplaceGroup
     * and endReplaceGroup must stay paired, so an early exit between them would leave the group
     * open.
     */
    public long computeSeed(Composer composer) {
        composer.startReplaceGroup(-933403621);
        long selectSurfaceColor = NavigationStyleDefaults.selectSurfaceColor(composer);
        composer.endReplaceGroup();
        return selectSurfaceColor;
    }
}
