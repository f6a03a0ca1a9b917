/*
 * Runs one of three placement steps for a MeasureDelegate, chosen by kind. Kind 0 hands
 * layoutBlock to the outer coordinator's runPlacement. Kind 1 places the children: it resets their
 * ordering, shares the parent's alignment-placement flag while placeChildren runs, restores it,
 * then unplaces children that were not placed in this pass. The default kind places the outer
 * coordinator at the last position and z-index, with or without a layer block.
 */
package unnamed;

public final class PlacementAction implements ActionCallback {
    public final MeasureDelegate node;
    public final int kind;

    public PlacementAction(MeasureDelegate node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MeasureDelegate node = this.node;
                node.layoutDelegate.outerCoordinator().runPlacement(node.layoutBlock);
                return result;
            case 1:
                MeasureDelegate nodeA = this.node;
                LayoutDelegate coord1 = nodeA.layoutDelegate;
                // Placement numbering restarts at 0 for this pass.
                coord1.nextPlaceOrder = 0;
                LayoutNode rootNode = coord1.layoutNode;

                MutableNodeList child = rootNode.childVector();
                Object[] childContent = child.content;
                int size = child.size;
                for (int i = 0; i < size; i++) {
                    MeasureDelegate wrapper = ((LayoutNode) childContent[i]).layoutDelegate.measureDelegate;
                    // The old order is saved for the comparison after placement; Integer.MAX_VALUE
                    // stands for "not placed in this pass" until placement assigns a real order.
                    wrapper.previousPlaceOrder = wrapper.placeOrder;
                    wrapper.placeOrder = Integer.MAX_VALUE;
                    wrapper.placedByParent = false;
                    if (wrapper.parentUsage == ParentUsage.InLayoutBlock) {
                        wrapper.parentUsage = ParentUsage.NotUsed;
                    }
                }

                MutableNodeList parent = rootNode.childVector();
                Object[] parentContent = parent.content;
                int size1 = parent.size;
                for (int i = 0; i < size1; i++) {
                    MeasureDelegate childDelegate = ((LayoutNode) parentContent[i]).layoutDelegate.measureDelegate;
                    // getClass throws NullPointerException if a child has no alignmentLines,
                    // before any child is placed.
                    childDelegate.alignmentLines.getClass();
                }

                ListView childList = (ListView) rootNode.children();
                int size2 = ((MutableNodeList) childList.source).size;
                ObjectArrayList objectArrayList = null;
                // Children that already had isPlacingForAlignment set are recorded, and every
                // child then takes the parent's flag for the duration of placeChildren.
                for (int i = 0; i < size2; i++) {
                    LayoutNode layoutNode = (LayoutNode) childList.get(i);
                    if (layoutNode.nodes.innerCoordinator.isPlacingForAlignment) {
                        if (objectArrayList == null) {
                            objectArrayList = new ObjectArrayList();
                        }
                        objectArrayList.add(layoutNode);
                    }
                    layoutNode.nodes.innerCoordinator.isPlacingForAlignment = nodeA.innerCoordinator().isPlacingForAlignment;
                }

                nodeA.innerCoordinator().measureResult().placeChildren();

                ListView restoreList = (ListView) rootNode.children();
                int size3 = ((MutableNodeList) restoreList.source).size;
                // Restores each child's flag: true only for the children recorded before
                // placement.
                for (int i = 0; i < size3; i++) {
                    LayoutNode layoutNode2 = (LayoutNode) restoreList.get(i);
                    boolean contains = false;
                    if (objectArrayList != null && objectArrayList.contains(layoutNode2)) {
                        contains = true;
                    }
                    layoutNode2.nodes.innerCoordinator.isPlacingForAlignment = contains;
                }

                MutableNodeList grandchild = rootNode.childVector();
                Object[] grandchildContent = grandchild.content;
                int size4 = grandchild.size;
                for (int i = 0; i < size4; i++) {
                    LayoutNode node1 = (LayoutNode) grandchildContent[i];
                    LayoutDelegate childLayout = node1.layoutDelegate;
                    // A child whose order changed makes the root redraw its z-order and layer; a
                    // child still at Integer.MAX_VALUE was not placed, so it and, in lookahead,
                    // its lookahead delegate are marked not placed.
                    if (childLayout.measureDelegate.previousPlaceOrder != node1.placeOrder()) {
                        rootNode.invalidateZOrder();
                        rootNode.invalidateLayer();
                        if (node1.placeOrder() == Integer.MAX_VALUE) {
                            if (childLayout.inLookahead || ByteReader.hasLookahead(node1)) {
                                LookaheadDelegate lookahead = childLayout.lookaheadDelegate;
                                // getClass throws NullPointerException if no lookahead delegate
                                // exists for a child that needs one.
                                lookahead.getClass();
                                lookahead.setPlaced(false);
                            }
                            childLayout.measureDelegate.markNotPlaced();
                        }
                    }
                }

                MutableNodeList nodes = rootNode.childVector();
                Object[] nodesContent = nodes.content;
                int size5 = nodes.size;
                for (int i = 0; i < size5; i++) {
                    AlignmentLines alignmentLinesOwner = ((LayoutNode) nodesContent[i]).layoutDelegate.measureDelegate.alignmentLines;
                    alignmentLinesOwner.getClass();
                    // Every child's usedByParent flag is cleared once the pass ends.
                    alignmentLinesOwner.usedByParent = false;
                }

                return result;
            default:
                LayoutDelegate layoutDelegate = this.node.layoutDelegate;
                LookaheadPlacement lookaheadPlacement = layoutDelegate.outerCoordinator().lookahead;
                PlacingScope placementScope;
                // The lookahead placement's scope is used when there is one; otherwise the scope
                // comes from the owner, which must be a ComposeHostView.
                if (lookaheadPlacement == null || (placementScope = lookaheadPlacement.placementScope) == null) {
                    placementScope = ((ComposeHostView) Owners.requireOwner(layoutDelegate.layoutNode)).getPlacementScope();
                }

                Transform layerBlock = this.node.layerBlock;
                // Both branches attach the scope and place at lastPosition plus the coordinator's
                // positionOffset; they differ only in passing null or the layer block.
                if (layerBlock == null) {
                    LayoutCoordinator coordinator = layoutDelegate.outerCoordinator();
                    long position = this.node.lastPosition;
                    float zIndex = this.node.lastZIndex;
                    placementScope.getClass();
                    PlacingScope.attach(placementScope, coordinator);
                    coordinator.placeAt(IntOffsets.plus(position, coordinator.positionOffset), zIndex, null);
                } else {
                    LayoutCoordinator coordinator = layoutDelegate.outerCoordinator();
                    long position = this.node.lastPosition;
                    float zIndex = this.node.lastZIndex;
                    placementScope.getClass();
                    PlacingScope.attach(placementScope, coordinator);
                    coordinator.placeAt(IntOffsets.plus(position, coordinator.positionOffset), zIndex, layerBlock);
                }
                return result;
        }
    }
}
