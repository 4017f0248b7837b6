/*
 * Parses pipe tables. A start planner accepts a delimiter line when the paragraph so far is one
 * line containing a '|', the delimiter parses to columns, and there are at least as many columns
 * as header cells. This parser then gathers following lines and keeps the table open while lines
 * contain a '|'. In onResponse it builds a header group and a lazily created body group. Every
 * body row is padded or truncated to the header's column count, and each trimmed cell is
 * inline-parsed with its column's alignment and delimiter width.
 */
package markdown.table;

import widgets.AlignedWidget;
import widgets.AlignedWidget.Alignment;
import widgets.CompactWidget;
import widgets.DecoratedWidget;
import widgets.OutlinedWidget;
import widgets.PlainWidget;

import app.planning.AbstractPlanner;
import app.planning.ChoiceSpec;
import app.planning.DefaultEventListener;
import app.planning.PositionedNode;
import app.planning.SessionContext;
import app.planning.SizeConstraint;

import java.util.ArrayList;
import java.util.List;

import markdown.node.Block;
import markdown.node.MarkdownNode;
import markdown.node.SourceSpan;

import markdown.text.InlineParser;
import markdown.text.SourceLine;
import markdown.text.SourceLines;

import markdown.util.TextScan;

/**
 * Block parser for pipe tables.
 */
public class TableBlockParser extends DefaultEventListener {

  /**
   * Per-column data from the delimiter row. The alignment is null when no colon is given, and the
   * width is the character count of the dash run, colons included.
   */
  private static class ColumnSpec {
    private final AlignedWidget.Alignment alignment;
    private final int width;

    public ColumnSpec(Alignment alignment, int width) {
      this.alignment = alignment;
      this.width = width;
    }

    public Alignment getAlignment() {
      return alignment;
    }

    public int getWidth() {
      return width;
    }
  }

  /**
   * Root block returned by getAddress. onResponse appends the header wrapper and the body group to
   * it, and reads its source spans as per-row spans.
   */
  private final DecoratedWidget table = new DecoratedWidget();

  /**
   * Raw lines in arrival order: the header first, then whatever onRequest collects. onResponse
   * treats index 1 as the delimiter and skips it.
   */
  private final List<SourceLine> rows = new ArrayList<>();

  /**
   * Column specs from the delimiter row. Cells at indexes beyond its size get no alignment or
   * width.
   */
  private final List<ColumnSpec> alignments;

  /**
   * Cleared once a line holding only a bar plus trailing whitespace is seen; isCanceled reports
   * this flag as is.
   */
  private boolean acceptingRows = true;

  /**
   * Only TableBlockStartParser.plan constructs this, after checking the header and the delimiter
   * row.
   */
  private TableBlockParser(List<ColumnSpec> alignments, SourceLine header) {
    this.alignments = alignments;

    rows.add(header);
  }

  /**
   * Collects a line of the table.
   */
  @Override
  public void onRequest(SourceLine content) {
    // Keeps every line handed in, blanks included; cell splitting waits until onResponse.
    rows.add(content);
  }

  /**
   * Continues the table on lines containing '|'; a line holding only a leading '|'
   * ends it.
   */
  @Override
  public SizeConstraint createPlan(PositionedNode node) {
    final Object payload = node.getParent().getContent();
    // The scan for '|' starts at the node's size offset, not at 0, within the parent's content
    // read as text.
    final int barPos = TextScan.indexOf('|', (CharSequence) payload, node.getSize());

    if (barPos != -1) {
      boolean blankLine = false;

      // A bar exactly at the start offset followed only by whitespace, such as '|  ', clears
      // acceptingRows and gives no continuation.
      if (barPos == node.getSize()) {
        int first = TextScan.skipWhitespace((CharSequence) payload, barPos + 1, ((CharSequence) payload).length());

        if (first == ((CharSequence) payload).length()) {
          acceptingRows = false;
          blankLine = true;
        }
      }

      if (!blankLine) {
        // Any other line with a bar continues the table from the node's index.
        return SizeConstraint.atLeast(node.getIndex());
      }
    }

    // Lines with no '|', or with only a lone bar, get no continuation.
    return SizeConstraint.none();
  }

  @Override
  public boolean isCanceled() {
    // Returns acceptingRows directly, so it is true until a lone-bar line has been seen.
    return acceptingRows;
  }

  @Override
  public Block getAddress() {
    return table;
  }

  @Override
  public void onResponse(InlineParser session) {
    // Spans on the root are read by position: index 0 for the header and index i for row i. A span
    // that is missing becomes null.
    final List<SourceSpan> rowAttributes = table.getSourceSpans();
    final SourceSpan headerAttributes = !rowAttributes.isEmpty() ? rowAttributes.get(0) : null;

    MarkdownNode tableNode = new PlainWidget();

    if (headerAttributes != null) {
      tableNode.addSourceSpan(headerAttributes);
    }

    table.appendChild(tableNode);

    OutlinedWidget headGroup = new OutlinedWidget();
    // The header group takes the header span from tableNode.
    headGroup.setSourceSpans(tableNode.getSourceSpans());
    tableNode.appendChild(headGroup);

    // Header row cells.
    List<SourceLine> headCells = splitCells(rows.get(0));

    // The header's cell count fixes the column count for every body row.
    int columnCount = headCells.size();

    for (int i = 0; i < columnCount; i++) {
      AlignedWidget headCell = createCell(headCells.get(i), i, session);
      // Only header cells get setVisible(true).
      headCell.setVisible(true);
      headGroup.appendChild(headCell);
    }

    // Created lazily, so a table with no body rows gets no body group at all.
    MarkdownNode bodyGroup = null;

    // Body rows start at index 2, after the header and delimiter rows.
    for (int i = 2; i < rows.size(); i++) {
      SourceLine row = rows.get(i);
      SourceSpan rowAttr = i < rowAttributes.size() ? rowAttributes.get(i) : null;

      List<SourceLine> cells = splitCells(row);
      OutlinedWidget bodyRow = new OutlinedWidget();

      if (rowAttr != null) {
        bodyRow.addSourceSpan(rowAttr);
      }

      for (int j = 0; j < columnCount; j++) {
        // Short rows are padded with empty cells, and cells past columnCount are dropped. For
        // example, with header 'a|b|c' and row 'x', the cells are x, '', ''.
        SourceLine bodyCellSequence = j < cells.size() ? cells.get(j) : SourceLine.of("", null);
        AlignedWidget bodyCell = createCell(bodyCellSequence, j, session);
        bodyRow.appendChild(bodyCell);
      }

      if (bodyGroup == null) {
        bodyGroup = new CompactWidget();
        table.appendChild(bodyGroup);
      }

      bodyGroup.appendChild(bodyRow);
      bodyGroup.addSourceSpan(rowAttr);
    }
  }

  /**
   * Copies the cell's span and applies the column's alignment and delimiter width as its level
   * when a spec exists. It then trims the cell's whitespace and inline-parses the remaining text
   * into the cell.
   */
  private AlignedWidget createCell(SourceLine ts, int col, InlineParser session) {
    AlignedWidget cell = new AlignedWidget();

    SourceSpan attributes = ts.getSourceSpan();
    if (attributes != null) {
      cell.addSourceSpan(attributes);
    }

    if (col < alignments.size()) {
      final ColumnSpec spec = alignments.get(col);
      cell.setAlignment(spec.getAlignment());
      cell.setLevel(spec.getWidth());
    }

    final CharSequence content = ts.getContent();

    // trim
    final int startPos = TextScan.skipWhitespace(content, 0, content.length());
    // The backward scan starts at the last character and stops at startPos. For example, '  ab '
    // gives startPos 2 and endPos 4, so the text is 'ab'.
    final int endPos = TextScan.skipWhitespaceBackwards(content, content.length() - 1, startPos) + 1;

    session.parse(SourceLines.of(ts.substring(startPos, endPos)), cell);

    return cell;
  }

  /**
   * A colon on both sides means CENTER, left only means LEFT, and right only means RIGHT. With no
   * colon it returns null.
   */
  private static AlignedWidget.Alignment alignmentOf(boolean leftBar, boolean rightBar) {
    if (leftBar && rightBar) {
      return Alignment.CENTER;
    } else if (leftBar) {
      return Alignment.LEFT;
    } else if (rightBar) {
      return Alignment.RIGHT;
    } else {
      return null;
    }
  }

  /**
   * Turns a row like '| :--- | --: |' into one spec per column. It returns null for any character
   * other than space, tab, '-', ':' or '|', for a colon with no dashes, for two columns with no
   * bar between them, for two bars with no column between them, and for a row with no bar at all.
   */
  private static List<ColumnSpec> parseDelimiterRow(CharSequence row) {
    final List<ColumnSpec> specs = new ArrayList<>();

    int pos = 0;

    boolean leftBar = false;
    // True when a new column may start: at the beginning and after each bar.
    boolean newRgt = true;
    boolean pipeSeen = false;
    // Counts the bars seen since the last column. A second bar means an empty column, and the row
    // is rejected.
    int colonsCount = 0;

    while (pos < row.length()) {
      char ch = row.charAt(pos);

      if (ch == '\t' || ch == ' ') {
        pos++;
      } else if (ch == '-' || ch == ':') {
        // A second column needs a '|' before it; without one the line is not a delimiter row.
        if (!newRgt && !specs.isEmpty()) {
          return null;
        }
        newRgt = false;

        int length = 0;

        // A leading colon marks left alignment and counts toward the width.
        if (ch == ':') {
          leftBar = true;
          pos++;
          length++;
        }

        boolean startLine = false;

        while (pos < row.length() && row.charAt(pos) == '-') {
          startLine = true;
          pos++;
          length++;
        }

        // A colon without dashes, as in ':|', is not a valid column.
        if (!startLine) {
          return null;
        }

        final boolean rightBar = pos < row.length() && row.charAt(pos) == ':';

        if (rightBar) {
          ++pos;
          length++;
        }

        // The width covers the whole run, colons included, so ':---:' gives CENTER with width 5.
        specs.add(new ColumnSpec(alignmentOf(leftBar, rightBar), length));

        leftBar = false;
        colonsCount = 0;
      } else if (ch == '|') {
        newRgt = true;
        ++pos;
        colonsCount++;

        if (colonsCount > 1) {
          return null;
        }
        pipeSeen = true;
      } else {
        return null;
      }
    }

    // A row needs at least one bar, so '---' alone is rejected. A row like '|' returns an empty
    // list, which the start planner also refuses.
    return pipeSeen ? specs : null;
  }

  /**
   * Splits a row at unescaped bars after skipping leading whitespace. Each cell keeps its
   * unescaped text together with the source span of its raw range.
   */
  private static List<SourceLine> splitCells(SourceLine ts) {
    final CharSequence line = ts.getContent();

    final int startPos = TextScan.skipWhitespace(line, 0, line.length());
    int pos = startPos;
    int endPos = line.length();

    // Only a row that opens with a bar has that bar skipped and its trailing whitespace cut;
    // otherwise endPos stays at the full length.
    if (line.charAt(pos) == '|') {
      pos++;
      endPos = TextScan.skipWhitespaceBackwards(line, line.length() - 1, pos) + 1;
    }

    final List<SourceLine> cells = new ArrayList<>();

    int cellStart = pos;
    StringBuilder b = new StringBuilder();

    while (pos < endPos) {
      char ch = line.charAt(pos);

      switch (ch) {
        case '|':
          // A bar always closes the current cell, even an empty one. So 'a||b' gives a, '' and b,
          // while '|a|b|' gives just a and b.
          cells.add(SourceLine.of(b.toString(), ts.substring(cellStart, pos).getSourceSpan()));

          // setup for new cell
          b.setLength(0);
          cellStart = pos + 1;
          break;

        case '\\': {
          // if next char is '|' then it's ignored, otherwise we keep the '\' for
          // the table formatter
          int next = pos + 1;
          // For example, 'a\|b' yields one cell with the text 'a|b'; the skipped bar does not
          // split the cell.
          if (next < endPos && line.charAt(next) == '|') {
            b.append('|');
            pos++;
          } else {
            b.append('\\');
          }
          break;
        }

        default:
          b.append(ch);
          break;
      }
      pos++;
    }

    // check for pending cell
    if (b.length() > 0) {
      // Whitespace-only tails count as text here, and the span runs to the content's end rather
      // than to endPos.
      cells.add(SourceLine.of(b.toString(), ts.substring(cellStart, ts.getContent().length()).getSourceSpan()));
    }

    return cells;
  }

  /**
   * Tests the delimiter candidate from the node's index to the end of the parent line, against the
   * single paragraph line treated as the header.
   */
  public static class TableBlockStartParser extends AbstractPlanner {
    @Override
    public ChoiceSpec plan(final PositionedNode node, SessionContext session) {
      final List<SourceLine> lines = session.getPayload().getLines();
      if (lines.size() == 1 && TextScan.indexOf('|', lines.get(0).getContent(), 0) != -1) {
        final SourceLine ts = node.getParent();
        List<ColumnSpec> columns =
            parseAlignments(ts.substring(node.getIndex(), ts.getContent().length()).getContent());
        if (columns != null && !columns.isEmpty()) {
          final SourceLine thead = lines.get(0);
          final List<SourceLine> headCells = splitRow(thead);
          // Extra delimiter columns are allowed. Header 'a|b|c' with delimiter '---|---' has 3
          // cells against 2 specs and is rejected.
          if (columns.size() >= headCells.size()) {
            // Seeds the parser with the parsed specs and the header line, and offsets the choice
            // to the node's index.
            return ChoiceSpec.of(new TableBlockParser(columns, thead))
                .offset(node.getIndex())
                .invert();
          }
        }
      }

      // Any failed check returns an empty choice.
      return ChoiceSpec.empty();
    }
  }

  /**
   * Package-level entry to parseDelimiterRow; it returns null when the line is not a delimiter
   * row.
   */
  static List<ColumnSpec> parseAlignments(CharSequence line) {
    return parseDelimiterRow(line);
  }

  /**
   * Package-level entry to splitCells, used by the start planner to count header cells.
   */
  static List<SourceLine> splitRow(SourceLine ts) {
    return splitCells(ts);
  }
}
