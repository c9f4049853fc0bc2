/*
 * Shows a Swing window with a grid of buttons holding lettered points, and connects that grid to a
 * Student that is taught, questioned and configured through the menus. The constructors fix the
 * grid size and the points, random or loaded, and then initComponents builds the menus and
 * buttons. It labels each point's cell with the letter 'A' plus the point's index, joining several
 * letters with '/', and binds the student. Every grid click goes to one handler, and three shared
 * mode flags set from the Edit and Teacher menus decide whether that click moves a point,
 * questions the student or teaches it. The other menu actions share one file chooser to save the
 * grid, save or load the student's knowledge, write ten sentences for every ordered pair of
 * points, or pass sentences from another grid to the student.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A class that represents a grid with certain rows, columns and points.
 *
 */
@SuppressWarnings("serial")
public class GridView extends JFrame {
  // <editor-fold defaultstate="collapsed" desc="Fields">
  private int numberOfRows;
  /**
   * Grid width. Together with numberOfRows it bounds every point, with x in [0, numberOfColumns)
   * and y in [0, numberOfRows), because point coordinates index arrayOfButtons directly.
   */
  private int numberOfColumns;
  /**
   * Equals points.length after construction. Loops over points are bounded by it, and so are the
   * letters 'A' + index.
   */
  private int numberOfPoints;
  /**
   * gridButtonActionPerformed reads the mode flags in a fixed order: isMovePointClicked first,
   * then isAnswerTime, then isTeachingTime. The first flag that is set decides what a grid click
   * does. Turning a mode on through its menu clears the other modes.
   */
  private boolean isAnswerTime = false;
  private boolean isMovePointClicked = false;
  /**
   * Set during move mode when a click lands on a cell whose label shows a point at that cell. The
   * next click on a different cell moves that point and clears this flag.
   */
  private boolean isPointSelected = false;
  /**
   * Starts true, so a new window teaches on click until another mode is chosen.
   */
  private boolean isTeachingTime = true;
  /**
   * The cell picked for moving, built from the clicked button's name. It has meaning only while
   * isPointSelected is true.
   */
  private Point pointToMove;
  /**
   * Point i is labelled with the letter 'A' + i. A move replaces the element in place, and
   * getPoints hands out this same array.
   */
  private Point[] points;
  /**
   * Assigned at the end of initComponents. Listeners read it only when events fire after
   * construction.
   */
  private Student student;
  /**
   * Used for the random starting coordinates and for the random choice of learning algorithm.
   */
  private SecureRandom secureRandom;
  private AboutBox aboutBox;
  /**
   * Indexed [column][row], that is [x][y], matching Point coordinates. Each button's name is
   * "column row", so a click can be mapped back to its cell.
   */
  private JButton[][] arrayOfButtons;
  private JMenuItem aboutMenuItem;
  private JMenu editMenu;
  private JMenuItem exitMenuItem;
  private JMenu programMenu;
  private JMenuItem generateConceptsForLearningMenuItem;
  private JMenu helpMenu;
  private JMenuBar menuBar;
  private JMenuItem movePointMenuItem;
  private JMenu teacherMenu;
  private JMenuItem teachStudentMenuItem;
  private JMenuItem questionStudentMenuItem;
  private JMenu studentMenu;
  private JMenuItem loadKnowledgeMenuItem;
  private JMenuItem saveKnowledgeMenuItem;
  private JMenu selectLearningAlgorithmMenu;
  private JMenuItem selectAtRandomMenuItem;
  private JMenu treesMenu;
  private JMenuItem j48MenuItem;
  private JMenuItem lMTMenuItem;
  private JMenuItem nBTreeMenuItem;
  private JMenuItem randomForestMenuItem;
  private JMenuItem randomTreeMenuItem;
  private JMenuItem rEPTreeMenuItem;
  private JMenu bayesMenu;
  private JMenuItem bayesNetMenuItem;
  private JMenuItem naiveBayesMenuItem;
  private JMenuItem naiveBayesUpdateableMenuItem;
  private JMenu rulesMenu;
  private JMenuItem conjunctiveRuleMenuItem;
  private JMenuItem simpleDecisionTableMenuItem;
  private JMenuItem rIPPERMenuItem;
  private JMenuItem nearestNeighbourMenuItem;
  private JMenuItem oneRMenuItem;
  private JMenuItem rippleDownMenuItem;
  private JMenuItem zeroRMenuItem;
  private JMenu functionsMenu;
  private JMenuItem standardLogisticRegressionMenuItem;
  private JMenuItem backpropagationMultilayerPerceptronMenuItem;
  private JMenuItem radialBasisFunctionRBFNetworkMenuItem;
  private JMenuItem simpleLogisticRegressionMenuItem;
  private JMenuItem sequentialMinOptimizationSMOMenuItem;
  private JMenu lazyMenu;
  private JMenuItem iB1MenuItem;
  private JMenuItem iBkMenuItem;
  private JMenuItem nearestNeighbourKStarMenuItem;
  private JMenuItem locallyWeightedLearningLWLMenuItem;
  private JMenu miscMenu;
  private JMenuItem hyperPipesMenuItem;
  /**
   * Shared by every load and save action. Each action sets its own filter before showing a dialog,
   * because the previous action leaves its filter in place.
   */
  private JFileChooser fileChooser;
  private ArffFileFilter arffFileFilter;
  private JMenuItem saveGridViewMenuItem;
  private GridViewFileFilter gridViewFileFilter;
  private ConceptsForLearningFileFilter conceptsForLearningFileFilter;
  private JMenuItem helpForThisScreenMenuItem;
  /**
   * Disposed and replaced each time help is requested, so this view keeps at most one help window
   * of its own open.
   */
  private HelpBox helpBox;
  /**
   * Application title
   */
  private String applicationTitle;
  /**
   * Indicates if GUI has been launched as an applet or as a full application
   */
  private boolean isApplet;
  /**
   * Indicates if GUI has been launched as read only.
   */
  private boolean isReadOnly;
  private JMenuItem learnFromSentencesBasedOnOtherGridMenuItem;
  private ConceptsForLearningView conceptsForLearningView;
  private JCheckBoxMenuItem showModelMenuItem;
  // </editor-fold>

  /**
   * Creates new form GridView
   *
   * @param columns Number of grid columns.
   * @param rows Number of grid rows.
   * @param points Number of points to place inside the grid.
   * @param applicationTitle Application title.
   * @param isLaunchedAsApplet <code>true</code> if GUI is launched as an
   * applet;
   * <code>false</code> if GUI is launched as a full application
   * @param isLaunchedReadOnly <code>true</code> if GUI is launched as read
   * only;
   * <code>false</code> if GUI is launched as editable
   * @param selectedStudent Student who will learn.
   */
  public GridView(int columns, int rows, int points, String applicationTitle, Boolean isLaunchedAsApplet,
	  boolean isLaunchedReadOnly, Student selectedStudent) {
	// isLaunchedAsApplet is a Boolean that is auto-unboxed here, so passing null throws
	// NullPointerException.
	isReadOnly = isLaunchedReadOnly;
	isApplet = isLaunchedAsApplet;
	numberOfRows = rows;
	numberOfColumns = columns;
	numberOfPoints = points;
	// A negative count makes the allocation throw NegativeArraySizeException. Zero gives a grid
	// with no labelled cells.
	this.points = new Point[numberOfPoints];
	secureRandom = new SecureRandom();
	int pointNumber = 0;

	for (pointNumber = 0; pointNumber < numberOfPoints; pointNumber++) {
	  // nextInt draws each coordinate uniformly, so x lies in [0, columns) and y in [0, rows). Two
	  // points can land on the same cell, and initComponents then shows a joined label such as
	  // "A/C". Zero columns or rows makes nextInt throw.
	  this.points[pointNumber] = new Point(secureRandom.nextInt(columns), secureRandom.nextInt(rows));
	}

	/*
	 * Grid size and points are set. Points need to be placed in the grid. Add
	 * GUI buttons to the form.
	 */
	initComponents(applicationTitle, selectedStudent);
	// pack sizes the frame from the buttons and menu bar that initComponents adds, so it has to
	// run after initComponents.
	pack();
  }

  /**
   * Creates new form GridView
   *
   * @param gridViewData Grid size and points.
   * @param applicationTitle Application title.
   * @param isLaunchedReadOnly <code>true</code> if GUI is launched as read
   * only;
   * <code>false</code> if GUI is launched as editable
   * @param selectedStudent Student who will learn.
   */
  public GridView(GridViewData gridViewData, String applicationTitle, boolean isLaunchedReadOnly, Student selectedStudent) {
	// Delegates to the loaded-points constructor. A window built from GridViewData is therefore
	// never treated as an applet, and it keeps the stored coordinates instead of drawing random
	// ones.
	this(gridViewData.getNumberOfColumns(), gridViewData.getNumberOfRows(), gridViewData.getPoints(), applicationTitle, isLaunchedReadOnly,
		selectedStudent);
  }

  /**
   * Creates new form GridView
   *
   * @param columns Number of grid columns.
   * @param rows Number of grid rows.
   * @param loadedPoints Points to place inside the grid.
   * @param applicationTitle Application title.
   * @param isLaunchedReadOnly <code>true</code> if GUI is launched as read
   * only;
   * <code>false</code> if GUI is launched as editable
   * @param selectedStudent Student who will learn.
   */
  public GridView(int columns, int rows, Point[] loadedPoints, String applicationTitle, boolean isLaunchedReadOnly, Student selectedStudent) {
	isReadOnly = isLaunchedReadOnly;
	// Loaded grids always run as a full application, so they show the Program menu and the
	// knowledge load and save items.
	isApplet = false;
	numberOfRows = rows;
	numberOfColumns = columns;
	// The given array is stored, not copied, so moves made in the grid also write into the
	// caller's array. Every point must lie inside the columns x rows grid, or placing labels in
	// initComponents throws ArrayIndexOutOfBoundsException.
	points = loadedPoints;
	numberOfPoints = points.length;
	secureRandom = new SecureRandom();

	/*
	 * Grid size and points are set. Points need to be placed in the grid. Add
	 * GUI buttons to the form.
	 */
	initComponents(applicationTitle, selectedStudent);
	pack();
  }

  /**
   * Exits the application, closing all windows of the application.
   *
   * @param evt Information about event.
   */
  private void exitMenuItemActionPerformed(ActionEvent evt) {
	// Ends the whole JVM, including any other open windows. Closing the frame only disposes this
	// window.
	System.exit(0);
  }

  /**
   * Return array of points used in the grid.
   *
   * @return Array of points used in the grid.
   */
  public Point[] getPoints() {
	// Returns the live internal array. Callers see later moves, and changes they make reach saved
	// grid and concept files, but the button labels are not refreshed.
	return points;
  }

  /**
   * Replies to button click by moving active data point there or teaching a
   * student or asking him a question.
   *
   * @param jButton Button pressed by the user.
   */
  private void gridButtonActionPerformed(JButton jButton) {
	// pointID advances together with pointNumber. After each search loop it is the letter 'A' +
	// index of the point found, and every branch below relies on that pairing.
	char pointID = 'A';
	String[] stringArray;
	Point point;
	int pointNumber = 0;

	// Move mode takes two clicks: the first selects a point (the else branch) and the second, on
	// another cell, moves it there.
	if (isMovePointClicked) {

	  if (isPointSelected) {

		try {
		  // Move data point.
		  stringArray = jButton.getName().split(" ");
		  // Button names are "column row", so element 0 is the target cell's x and element 1 its
		  // y.
		  point = new Point(Integer.parseInt(stringArray[0]), Integer.parseInt(stringArray[1]));

		  // Finds the index of the first point sitting at pointToMove and advances pointID with
		  // it. For example, if that point is points[2], the loop stops at pointNumber 2 with
		  // pointID 'C'.
		  for (pointNumber = 0; (pointNumber < numberOfPoints) && (!pointToMove.equals(points[pointNumber])) && (isPointSelected); pointNumber++) {
			pointID++;
		  }
		  // pointID should be corresponding to the pointToMove

		  if ((!pointToMove.equals(point)) && (isPointSelected)) {
			// A click on the cell the point already occupies changes nothing and keeps the
			// selection, so a later click elsewhere still moves it. Clearing the flag here makes
			// the following click start a new selection.
			isPointSelected = false;
			points[pointNumber] = new Point(point);

			// The source label may hold several letters joined by '/'. This branch removes the
			// letter when a '/' follows it. "A/C" with A moving splits on "A/" into ["", "C"] and
			// becomes "C". "B/A/C" splits into ["B/", "C"] and becomes "B/C".
			if (arrayOfButtons[pointToMove.x][pointToMove.y].getText().contains(Character.toString(pointID) + "/")) {
			  stringArray = arrayOfButtons[pointToMove.x][pointToMove.y].getText().split(Character.toString(pointID) + "/");
			  if (stringArray.length > 1) {
				arrayOfButtons[pointToMove.x][pointToMove.y].setText(stringArray[0] + stringArray[1]);
			  } else {
				arrayOfButtons[pointToMove.x][pointToMove.y].setText(stringArray[0]);
			  }
			}
			else if (arrayOfButtons[pointToMove.x][pointToMove.y].getText().contains("/" + Character.toString(pointID))) {
			  stringArray = arrayOfButtons[pointToMove.x][pointToMove.y].getText().split("/" + Character.toString(pointID));
			  if (stringArray.length > 1) {
				arrayOfButtons[pointToMove.x][pointToMove.y].setText(stringArray[0] + stringArray[1]);
			  } else {
				arrayOfButtons[pointToMove.x][pointToMove.y].setText(stringArray[0]);
			  }
			} else {
			  // Otherwise the label held only this letter, so the cell goes back to " ", the text
			  // that marks an empty cell.
			  arrayOfButtons[pointToMove.x][pointToMove.y].setText(" ");
			}

			// The destination gets the letter alone if it was empty, or the letter appended after
			// '/'. This is the format initComponents uses, so a later move can remove the letter
			// again.
			if (jButton.getText().equals(" ")) {
			  jButton.setText(Character.toString(pointID));
			} else {
			  jButton.setText(jButton.getText() + "/" + Character.toString(pointID));
			}
		  }
		} catch (Exception e) {
		  // Any failure, such as a button name that does not parse as two integers, is printed to
		  // standard output and the click has no further effect.
		  System.out.println(e);
		}
	  } else {

		try {
		  // Select data point to move.
		  stringArray = jButton.getName().split(" ");
		  // The clicked cell becomes the candidate even if it holds no point. isPointSelected
		  // decides whether the selection counts.
		  pointToMove = new Point(Integer.parseInt(stringArray[0]), Integer.parseInt(stringArray[1]));

		  // The assignment inside the condition sets isPointSelected on every pass. The loop stops
		  // at the first point at this cell whose letter appears in the button text. If none
		  // matches, the loop runs out with isPointSelected false and nothing is selected.
		  for (pointNumber = 0; (pointNumber < numberOfPoints)
			  && (!(isPointSelected = pointToMove.equals(points[pointNumber]) && jButton.getText().contains(Character.toString(pointID))));
			  pointID++, pointNumber++) {
		  }
		} catch (Exception e) {
		  System.out.println(e);
		}
	  }
	} else {

	  // Question mode opens one StudentAnswersView for each point at the clicked cell, passing
	  // that point's letter. A cell holding two points opens two windows, and an empty cell opens
	  // none.
	  if (isAnswerTime) {
		stringArray = jButton.getName().split(" ");
		point = new Point(Integer.parseInt(stringArray[0]), Integer.parseInt(stringArray[1]));

		for (pointNumber = 0; pointNumber < numberOfPoints; pointNumber++) {

		  if (points[pointNumber].equals(point)) {
			// The view gets GridViewData wrapping the current grid size and the live points array,
			// so it reflects every move made so far.
			StudentAnswersView studentAnswersView = new StudentAnswersView(student, pointID, new GridViewData(numberOfColumns, numberOfRows, points),
				applicationTitle, isApplet);
			studentAnswersView.setVisible(true);
		  }
		  pointID++;
		}
	  } else {

		// Teaching mode follows the same per-point pattern but opens TeachStudentConceptsView,
		// passing the points array and the letter of each point at the cell.
		if (isTeachingTime) {

		  try {
			stringArray = jButton.getName().split(" ");
			Point point1 = new Point(Integer.parseInt(stringArray[0]), Integer.parseInt(stringArray[1]));

			for (pointNumber = 0; pointNumber < numberOfPoints; pointNumber++) {

			  if (points[pointNumber].equals(point1)) {
				TeachStudentConceptsView teachStudentConceptsView = new TeachStudentConceptsView(student, points, pointID, numberOfColumns,
					numberOfRows, applicationTitle, isApplet);
				teachStudentConceptsView.setVisible(true);
			  }
			  // Advanced for every point, matched or not, so it stays equal to 'A' + pointNumber.
			  pointID++;
			}
		  } catch (Exception e) {
			System.out.println(e);
		  }
		}
	  }
	}
  }

  /**
   * Displays application version info.
   */
  private void aboutMenuItemActionPerformed() {
	aboutBox = new AboutBox(applicationTitle);
	aboutBox.setVisible(true);
  }

  /**
   * Turns on and off functionality for moving data points around the grid.
   */
  private void movePointMenuItemActionPerformed() {
	// Works as a toggle. A second choice turns move mode off and leaves every mode off, so grid
	// clicks do nothing until a mode is chosen again. isPointSelected is not touched here, so a
	// selection made before move mode is switched off is still active when move mode is switched
	// on again.
	if (isMovePointClicked) {
	  isMovePointClicked = false;
	} else {
	  isMovePointClicked = true;
	  isAnswerTime = false;
	  isTeachingTime = false;
	}
  }

  /**
   * Enables or disables ability to teach student.
   */
  private void teachStudentMenuItemActionPerformed() {
	// Turning teaching on clears the other modes, including any pending move selection. Turning it
	// off leaves no mode active.
	if (isTeachingTime) {
	  isTeachingTime = false;
	} else {
	  isTeachingTime = true;
	  isAnswerTime = false;
	  isMovePointClicked = false;
	  isPointSelected = false;
	}
  }

  /**
   * Enables or disables ability to ask student questions.
   */
  private void questionStudentMenuItemActionPerformed() {
	// Turning questioning on clears move mode, any pending selection and teaching mode. Turning it
	// off leaves no mode active.
	if (isAnswerTime) {
	  isAnswerTime = false;
	} else {
	  isAnswerTime = true;
	  isMovePointClicked = false;
	  isPointSelected = false;
	  isTeachingTime = false;
	}
  }

  /**
   * Checks the item whose constant equals the given algorithm and unchecks all the others, so at
   * most one item is checked. An algorithm with no item here, or null, leaves every item
   * unchecked. All items must already exist, which is why initComponents calls this only after
   * creating them.
   */
  private void setCheckmarksForLearningAlgorithm(LearningAlgorithm learningAlgorithm) {
	j48MenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_J48);
	lMTMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_LMT);
	nBTreeMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_NB);
	randomForestMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_RANDOM_FOREST);
	randomTreeMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_RANDOM_TREE);
	rEPTreeMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.TREES_REP_TREE);
	bayesNetMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.BAYESIAN_NET);
	naiveBayesMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.BAYESIAN_NAIVE_BAYES);
	naiveBayesUpdateableMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.BAYESIAN_NAIVE_BAYES_UPDATEABLE);
	conjunctiveRuleMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_CONJUCTIVE_RULE);
	simpleDecisionTableMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_SIMPLE_DECISION_TABLE);
	rIPPERMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_RIPPER);
	nearestNeighbourMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_NEAREST_NEIGHBOUR);
	oneRMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_1R);
	rippleDownMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_RIPPLE_DOWN);
	zeroRMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.RULES_0R);
	standardLogisticRegressionMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.FUNCTIONS_STANDARD_LOGISTIC_REGRESSION);
	backpropagationMultilayerPerceptronMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON);
	radialBasisFunctionRBFNetworkMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK);
	simpleLogisticRegressionMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION);
	sequentialMinOptimizationSMOMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION);
	iB1MenuItem.setSelected(learningAlgorithm == LearningAlgorithm.LAZY_IB1);
	iBkMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.LAZY_IBK);
	nearestNeighbourKStarMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.LAZY_NEAREST_NEIGHBOUR);
	locallyWeightedLearningLWLMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.LAZY_LOCALLY_WEIGHTED_LEARNING);
	hyperPipesMenuItem.setSelected(learningAlgorithm == LearningAlgorithm.MISC_HYPER_PIPES);
  }

  /**
   * A file that cannot be read is ignored with no message.
   */
  private void loadKnowledgeMenuItemActionPerformed() {
	// Sets the ARFF filter on the shared chooser before opening it, because other actions leave
	// their own filter behind.
	fileChooser.setFileFilter(arffFileFilter);
	if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
	  File file = fileChooser.getSelectedFile();
	  if (file.canRead()) {
		student.loadKnowledgeForTraining(file);
	  }
	}
  }

  /**
   * Opens a save dialog with "Untitled.arff" preselected. It adds the extension when the filter
   * rejects the chosen name, replaces any existing file and asks the student to write into it.
   * Cancelling does nothing, and any exception is logged at SEVERE without being shown to the
   * user.
   */
  private void saveKnowledgeMenuItemActionPerformed() {
	fileChooser.setFileFilter(arffFileFilter);
	try {
	  File file = new File("Untitled.arff");
	  fileChooser.setSelectedFile(file);
	  if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
		file = fileChooser.getSelectedFile();
		// For example, "model" becomes "model.arff" if ArffFileFilter.accept rejects it.
		if (!arffFileFilter.accept(file)) {
		  file = new File(file.getPath() + ".arff");
		}
		// The old file is deleted first so that createNewFile can succeed. If createNewFile still
		// returns false, nothing is saved and no message appears.
		if (file.exists()) {
		  file.delete();
		}
		if (file.createNewFile()) {
		  student.saveKnowledgeForTraining(file, arffFileFilter);
		}
	  }
	} catch (Exception ex) {
	  Logger.getLogger(GridView.class.getName()).log(Level.SEVERE, null, ex);
	}
  }

  /**
   * With file null the user picks a target. Otherwise the given file is written without a dialog,
   * which generateConceptsForLearningMenuItemActionPerformed relies on. The grid text is built
   * from the live points before any dialog opens, so it includes every move made so far.
   */
  private void saveGridViewMenuItemActionPerformed(File file) {
	fileChooser.setFileFilter(gridViewFileFilter);
	try {
	  String outputString = GridViewFileFilter.toGridViewString(numberOfColumns, numberOfRows, points);
	  /*
	   * If nothing has been passed to the function, ask user to provide
	   * path and filename.
	   */
	  if (file == null) {
		file = new File("Untitled.GridView");
		fileChooser.setSelectedFile(file);
		// Cancelling the dialog, or an empty grid string, ends the method without touching any
		// file.
		if ((fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) && (!outputString.isEmpty())) {
		  file = fileChooser.getSelectedFile();
		  // A name the filter rejects gets ".GridView" appended, so "grid" becomes
		  // "grid.GridView". The same rule applies below to a file passed in by a caller.
		  if (!gridViewFileFilter.accept(file)) {
			file = new File(file.getPath() + ".GridView");
		  }
		} else {
		  return;
		}
	  } else {
		if (!gridViewFileFilter.accept(file)) {
		  file = new File(file.getPath() + ".GridView");
		}
	  }

	  // Any existing file is removed so the text goes into a freshly created file. A false return
	  // from createNewFile skips writing silently.
	  if (file.exists()) {
		file.delete();
	  }
	  if (file.createNewFile()) {
		// flush and close make sure the text reaches the file before the method returns.
		PrintWriter printWriter = new PrintWriter(file);
		printWriter.print(outputString);
		printWriter.flush();
		printWriter.close();
	  }
	} catch (Exception ex) {
	  // Failures in creating or writing the file are only logged.
	  Logger.getLogger(GridView.class.getName()).log(Level.SEVERE, null, ex);
	}
  }

  /**
   * Creates every menu component before deciding which ones to show, so all checkbox fields exist
   * even in applet or read-only mode, and the final checkmark and show-model updates never meet a
   * null field. It needs numberOfColumns, numberOfRows and points to be set by the constructor,
   * because the button array and the labels come from them.
   */
  private void initComponents(String applicationTitle, Student selectedStudent) {
	this.applicationTitle = applicationTitle;
	// file filters
	gridViewFileFilter = new GridViewFileFilter();
	conceptsForLearningFileFilter = new ConceptsForLearningFileFilter();
	// menus
	menuBar = new JMenuBar();
	programMenu = new JMenu();
	generateConceptsForLearningMenuItem = new JMenuItem();
	saveGridViewMenuItem = new JMenuItem();
	exitMenuItem = new JMenuItem();
	editMenu = new JMenu();
	movePointMenuItem = new JMenuItem();
	teacherMenu = new JMenu();
	teachStudentMenuItem = new JMenuItem();
	questionStudentMenuItem = new JMenuItem();
	studentMenu = new JMenu();
	learnFromSentencesBasedOnOtherGridMenuItem = new JMenuItem();
	showModelMenuItem = new JCheckBoxMenuItem();
	selectLearningAlgorithmMenu = new JMenu();
	selectAtRandomMenuItem = new JMenuItem();
	treesMenu = new JMenu();
	j48MenuItem = new JCheckBoxMenuItem();
	lMTMenuItem = new JCheckBoxMenuItem();
	nBTreeMenuItem = new JCheckBoxMenuItem();
	randomForestMenuItem = new JCheckBoxMenuItem();
	randomTreeMenuItem = new JCheckBoxMenuItem();
	rEPTreeMenuItem = new JCheckBoxMenuItem();
	bayesMenu = new JMenu();
	bayesNetMenuItem = new JCheckBoxMenuItem();
	naiveBayesMenuItem = new JCheckBoxMenuItem();
	naiveBayesUpdateableMenuItem = new JCheckBoxMenuItem();
	rulesMenu = new JMenu();
	conjunctiveRuleMenuItem = new JCheckBoxMenuItem();
	simpleDecisionTableMenuItem = new JCheckBoxMenuItem();
	rIPPERMenuItem = new JCheckBoxMenuItem();
	nearestNeighbourMenuItem = new JCheckBoxMenuItem();
	oneRMenuItem = new JCheckBoxMenuItem();
	rippleDownMenuItem = new JCheckBoxMenuItem();
	zeroRMenuItem = new JCheckBoxMenuItem();
	functionsMenu = new JMenu();
	standardLogisticRegressionMenuItem = new JCheckBoxMenuItem();
	backpropagationMultilayerPerceptronMenuItem = new JCheckBoxMenuItem();
	radialBasisFunctionRBFNetworkMenuItem = new JCheckBoxMenuItem();
	simpleLogisticRegressionMenuItem = new JCheckBoxMenuItem();
	sequentialMinOptimizationSMOMenuItem = new JCheckBoxMenuItem();
	lazyMenu = new JMenu();
	iB1MenuItem = new JCheckBoxMenuItem();
	iBkMenuItem = new JCheckBoxMenuItem();
	nearestNeighbourKStarMenuItem = new JCheckBoxMenuItem();
	locallyWeightedLearningLWLMenuItem = new JCheckBoxMenuItem();
	miscMenu = new JMenu();
	hyperPipesMenuItem = new JCheckBoxMenuItem();
	loadKnowledgeMenuItem = new JMenuItem();
	saveKnowledgeMenuItem = new JMenuItem();
	helpMenu = new JMenu();
        helpForThisScreenMenuItem = new JMenuItem();
	aboutMenuItem = new JMenuItem();
	fileChooser = new JFileChooser();
	arffFileFilter = new ArffFileFilter();
	// Sized [columns][rows], so it is indexed [x][y] like the points.
	arrayOfButtons = new JButton[numberOfColumns][numberOfRows];

	// Closing disposes only this frame, while Exit in the Program menu ends the program.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	if (isReadOnly){
	  setTitle("*Read Only* - Grid View - " + applicationTitle);
	} else {
	  setTitle("Grid View - " + applicationTitle);
	}
	setName("Form");

	menuBar.setName("menuBar");

	// The Program menu (concept generation, grid saving and exit) appears only outside applet
	// mode. Read-only mode also hides grid saving.
	if (!isApplet) {
	  programMenu.setText("Program");
	  programMenu.setName("programMenu");

	  generateConceptsForLearningMenuItem.setText("Generate concepts for learning");
	  generateConceptsForLearningMenuItem.setName("generateConceptsForLearningMenuItem");
	  generateConceptsForLearningMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  generateConceptsForLearningMenuItemActionPerformed();
		}
	  });
	  programMenu.add(generateConceptsForLearningMenuItem);

	  if (!isReadOnly) {
		saveGridViewMenuItem.setText("Save grid view");
		saveGridViewMenuItem.setName("saveGridViewMenuItem");
		saveGridViewMenuItem.addActionListener(new java.awt.event.ActionListener() {

		  public void actionPerformed(ActionEvent e) {
			// Passing null makes the save method ask the user for a target file.
			saveGridViewMenuItemActionPerformed(null);
		  }
		});
		programMenu.add(saveGridViewMenuItem);
	  }

	  exitMenuItem.setText("Exit");
	  exitMenuItem.setName("exitMenuItem");
	  exitMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent evt) {
		  exitMenuItemActionPerformed(evt);
		}
	  });

	  programMenu.add(exitMenuItem);
	  menuBar.add(programMenu);
	}
	// Read-only mode hides the Edit, Teacher and Student menus. Grid clicks still act in the
	// starting teaching mode, but no mode can be changed.
	if (!isReadOnly) {
	  editMenu.setText("Edit");
	  editMenu.setName("editMenu");

	  movePointMenuItem.setText("Move point");
	  movePointMenuItem.setName("movePointMenuItem");
	  movePointMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  movePointMenuItemActionPerformed();
		}
	  });
	  editMenu.add(movePointMenuItem);

	  menuBar.add(editMenu);

	  teacherMenu.setText("Teacher");
	  teacherMenu.setName("teacherMenu");

	  teachStudentMenuItem.setText("Teach studen");
	  teachStudentMenuItem.setName("teachStudentMenuItem");
	  teachStudentMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  teachStudentMenuItemActionPerformed();
		}
	  });
	  teacherMenu.add(teachStudentMenuItem);

	  questionStudentMenuItem.setText("Question student");
	  questionStudentMenuItem.setName("questionStudentMenuItem");
	  questionStudentMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  questionStudentMenuItemActionPerformed();
		}
	  });

	  teacherMenu.add(questionStudentMenuItem);

	  menuBar.add(teacherMenu);

	  studentMenu.setText("Student");
	  studentMenu.setName("studentMenu");

	  if (!isReadOnly) {
		showModelMenuItem.setText("Show model");
		showModelMenuItem.setName("showModelMenuItem");
		showModelMenuItem.addActionListener(new java.awt.event.ActionListener() {

		  public void actionPerformed(ActionEvent e) {
			showModelMenuItemActionPerformed();
		  }
		});
		studentMenu.add(showModelMenuItem);
	  }

	  // <editor-fold defaultstate="collapsed" desc="Select algorithm menu">
	  selectLearningAlgorithmMenu.setText("Select learning algorithm");
	  selectLearningAlgorithmMenu.setName("selectLearningAlgorithmMenu");

	  selectAtRandomMenuItem.setText("Select at random");
	  selectAtRandomMenuItem.setName("selectAtRandomMenuItem");
	  selectAtRandomMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  // Picks any LearningAlgorithm constant with equal chance. If the student refuses it
		  // (setLearningAlgorithm returns false), the checkmarks follow the algorithm the student
		  // still has, so the menu matches the student.
		  LearningAlgorithm[] learningAlgorithmValuesArray = LearningAlgorithm.values();
		  LearningAlgorithm learningAlgorithm = learningAlgorithmValuesArray[secureRandom.nextInt(learningAlgorithmValuesArray.length)];
		  if (student.setLearningAlgorithm(learningAlgorithm)) {
			setCheckmarksForLearningAlgorithm(learningAlgorithm);
		  } else {
			setCheckmarksForLearningAlgorithm(student.getLearningAlgorithm());
		  }
		}
	  });

	  selectLearningAlgorithmMenu.add(selectAtRandomMenuItem);
	  // <editor-fold defaultstate="collapsed" desc="Trees">
	  treesMenu.setText("Trees");
	  treesMenu.setName("treesMenu");

	  // <editor-fold defaultstate="collapsed" desc="J48">
	  j48MenuItem.setText("J48");
	  j48MenuItem.setName("j48MenuItem");
	  j48MenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  // Each fixed item sets its algorithm on the student and then checks its own entry,
		  // unchecking the rest through setCheckmarksForLearningAlgorithm. Every algorithm item
		  // below repeats this pattern.
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_J48);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_J48);
		}
	  });

	  treesMenu.add(j48MenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="LMT">
	  lMTMenuItem.setText("LMT");
	  lMTMenuItem.setName("lMTMenuItem");
	  lMTMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_LMT);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_LMT);
		}
	  });

	  treesMenu.add(lMTMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="NBTree">
	  nBTreeMenuItem.setText("NBTree");
	  nBTreeMenuItem.setName("nBTreeMenuItem");
	  nBTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_NB);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_NB);
		}
	  });

	  treesMenu.add(nBTreeMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Random Forest">
	  randomForestMenuItem.setText("Random Forest");
	  randomForestMenuItem.setName("randomForestMenuItem");
	  randomForestMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_RANDOM_FOREST);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_RANDOM_FOREST);
		}
	  });

	  treesMenu.add(randomForestMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Random Tree">
	  randomTreeMenuItem.setText("Random Tree");
	  randomTreeMenuItem.setName("randomTreeMenuItem");
	  randomTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_RANDOM_TREE);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_RANDOM_TREE);
		}
	  });

	  treesMenu.add(randomTreeMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="REPTree">
	  rEPTreeMenuItem.setText("REPTree");
	  rEPTreeMenuItem.setName("rEPTreeMenuItem");
	  rEPTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.TREES_REP_TREE);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.TREES_REP_TREE);
		}
	  });

	  treesMenu.add(rEPTreeMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(treesMenu);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Bayes">
	  bayesMenu.setText("Bayes");
	  bayesMenu.setName("bayesMenu");

	  // <editor-fold defaultstate="collapsed" desc="Bayes Net">
	  bayesNetMenuItem.setText("Bayes Net");
	  bayesNetMenuItem.setName("bayesNetMenuItem");
	  bayesNetMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.BAYESIAN_NET);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.BAYESIAN_NET);
		}
	  });

	  bayesMenu.add(bayesNetMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Naive Bayes">
	  naiveBayesMenuItem.setText("Naive Bayes");
	  naiveBayesMenuItem.setName("naiveBayesMenuItem");
	  naiveBayesMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.BAYESIAN_NAIVE_BAYES);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.BAYESIAN_NAIVE_BAYES);
		}
	  });

	  bayesMenu.add(naiveBayesMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Naive Bayes Updateable">
	  naiveBayesUpdateableMenuItem.setText("Naive Bayes Updateable");
	  naiveBayesUpdateableMenuItem.setName("naiveBayesUpdateableMenuItem");
	  naiveBayesUpdateableMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.BAYESIAN_NAIVE_BAYES_UPDATEABLE);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.BAYESIAN_NAIVE_BAYES_UPDATEABLE);
		}
	  });

	  bayesMenu.add(naiveBayesUpdateableMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(bayesMenu);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Rules">
	  rulesMenu.setText("Rules");
	  rulesMenu.setName("rulesMenu");

	  // <editor-fold defaultstate="collapsed" desc="Conjunctive Rule">
	  conjunctiveRuleMenuItem.setText("Conjunctive Rule");
	  conjunctiveRuleMenuItem.setName("conjunctiveRuleMenuItem");
	  conjunctiveRuleMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_CONJUCTIVE_RULE);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_CONJUCTIVE_RULE);
		}
	  });

	  rulesMenu.add(conjunctiveRuleMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Simple Decision Table">
	  simpleDecisionTableMenuItem.setText("Simple Decision Table");
	  simpleDecisionTableMenuItem.setName("simpleDecisionTableMenuItem");
	  simpleDecisionTableMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_SIMPLE_DECISION_TABLE);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_SIMPLE_DECISION_TABLE);
		}
	  });

	  rulesMenu.add(simpleDecisionTableMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="RIPPER">
	  rIPPERMenuItem.setText("RIPPER");
	  rIPPERMenuItem.setName("rIPPERMenuItem");
	  rIPPERMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_RIPPER);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_RIPPER);
		}
	  });

	  rulesMenu.add(rIPPERMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Nearest Neighbour">
	  nearestNeighbourMenuItem.setText("Nearest Neighbour");
	  nearestNeighbourMenuItem.setName("nearestNeighbourMenuItem");
	  nearestNeighbourMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_NEAREST_NEIGHBOUR);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_NEAREST_NEIGHBOUR);
		}
	  });

	  rulesMenu.add(nearestNeighbourMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="1R">
	  oneRMenuItem.setText("1R");
	  oneRMenuItem.setName("oneRMenuItem");
	  oneRMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_1R);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_1R);
		}
	  });

	  rulesMenu.add(oneRMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Ripple Down">
	  rippleDownMenuItem.setText("Ripple Down");
	  rippleDownMenuItem.setName("rippleDownMenuItem");
	  rippleDownMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_RIPPLE_DOWN);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_RIPPLE_DOWN);
		}
	  });

	  rulesMenu.add(rippleDownMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="0R">
	  zeroRMenuItem.setText("0R");
	  zeroRMenuItem.setName("zeroRMenuItem");
	  zeroRMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.RULES_0R);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.RULES_0R);
		}
	  });

	  rulesMenu.add(zeroRMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(rulesMenu);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Functions">
	  functionsMenu.setText("Functions");
	  functionsMenu.setName("functionsMenu");

	  // <editor-fold defaultstate="collapsed" desc="Standard Logistic Regression">
	  standardLogisticRegressionMenuItem.setText("Standard Logistic Regression");
	  standardLogisticRegressionMenuItem.setName("standardLogisticRegressionMenuItem");
	  standardLogisticRegressionMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.FUNCTIONS_STANDARD_LOGISTIC_REGRESSION);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.FUNCTIONS_STANDARD_LOGISTIC_REGRESSION);
		}
	  });

	  functionsMenu.add(standardLogisticRegressionMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Backpropagation (Multilayer Perceptron)">
	  backpropagationMultilayerPerceptronMenuItem.setText("Backpropagation (Multilayer Perceptron)");
	  backpropagationMultilayerPerceptronMenuItem.setName("backpropagationMultilayerPerceptronMenuItem");
	  backpropagationMultilayerPerceptronMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON);
		}
	  });

	  functionsMenu.add(backpropagationMultilayerPerceptronMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Radial Basis Function (RBF Network)">
	  radialBasisFunctionRBFNetworkMenuItem.setText("Radial Basis Function (RBF Network)");
	  radialBasisFunctionRBFNetworkMenuItem.setName("radialBasisFunctionRBFNetworkMenuItem");
	  radialBasisFunctionRBFNetworkMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK);
		}
	  });

	  functionsMenu.add(radialBasisFunctionRBFNetworkMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Simple Logistic Regression">
	  simpleLogisticRegressionMenuItem.setText("Simple Logistic Regression");
	  simpleLogisticRegressionMenuItem.setName("simpleLogisticRegressionMenuItem");
	  simpleLogisticRegressionMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION);
		}
	  });

	  functionsMenu.add(simpleLogisticRegressionMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Sequential Min Optimization (SMO)">
	  sequentialMinOptimizationSMOMenuItem.setText("Sequential Min Optimization (SMO)");
	  sequentialMinOptimizationSMOMenuItem.setName("sequentialMinOptimizationSMOMenuItem");
	  sequentialMinOptimizationSMOMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION);
		}
	  });

	  functionsMenu.add(sequentialMinOptimizationSMOMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(functionsMenu);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Lazy">
	  lazyMenu.setText("Lazy");
	  lazyMenu.setName("lazyMenu");

	  // <editor-fold defaultstate="collapsed" desc="IB1">
	  iB1MenuItem.setText("IB1");
	  iB1MenuItem.setName("iB1MenuItem");
	  iB1MenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.LAZY_IB1);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.LAZY_IB1);
		}
	  });

	  lazyMenu.add(iB1MenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="IBk">
	  iBkMenuItem.setText("IBk");
	  iBkMenuItem.setName("iBkMenuItem");
	  iBkMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.LAZY_IBK);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.LAZY_IBK);
		}
	  });

	  lazyMenu.add(iBkMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Nearest Neighbour (K*)">
	  nearestNeighbourKStarMenuItem.setText("Nearest Neighbour (K*)");
	  nearestNeighbourKStarMenuItem.setName("nearestNeighbourKStarMenuItem");
	  nearestNeighbourKStarMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.LAZY_NEAREST_NEIGHBOUR);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.LAZY_NEAREST_NEIGHBOUR);
		}
	  });

	  lazyMenu.add(nearestNeighbourKStarMenuItem);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="LWL">
	  locallyWeightedLearningLWLMenuItem.setText("Locally Weighted Learning (LWL)");
	  locallyWeightedLearningLWLMenuItem.setName("lWLMenuItem");
	  locallyWeightedLearningLWLMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.LAZY_LOCALLY_WEIGHTED_LEARNING);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.LAZY_LOCALLY_WEIGHTED_LEARNING);
		}
	  });

	  lazyMenu.add(locallyWeightedLearningLWLMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(lazyMenu);
	  // </editor-fold>
	  // <editor-fold defaultstate="collapsed" desc="Misc">
	  miscMenu.setText("Misc");
	  miscMenu.setName("miscMenu");

	  // <editor-fold defaultstate="collapsed" desc="HyperPipes">
	  hyperPipesMenuItem.setText("Hyper Pipes");
	  hyperPipesMenuItem.setName("hyperPipesMenuItem");
	  hyperPipesMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  student.setLearningAlgorithm(LearningAlgorithm.MISC_HYPER_PIPES);
		  setCheckmarksForLearningAlgorithm(LearningAlgorithm.MISC_HYPER_PIPES);
		}
	  });

	  miscMenu.add(hyperPipesMenuItem);
	  // </editor-fold>

	  selectLearningAlgorithmMenu.add(miscMenu);
	  // </editor-fold>
	  // </editor-fold>

	  studentMenu.add(selectLearningAlgorithmMenu);
        // Saving and loading the knowledge the student has learned.
	if (!isApplet) {
	  // Knowledge loading and saving and learning from another grid all work with files, and they
	  // are added only outside applet mode. They sit inside the read-only check, so read-only
	  // windows lack them too.
	  loadKnowledgeMenuItem.setText("Load knowledge");
	  loadKnowledgeMenuItem.setName("loadKnowledgeMenuItem");
	  loadKnowledgeMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  loadKnowledgeMenuItemActionPerformed();
		}
	  });

	  studentMenu.add(loadKnowledgeMenuItem);

	  saveKnowledgeMenuItem.setText("Save knowledge");
	  saveKnowledgeMenuItem.setName("saveKnowledgeMenuItem");
	  saveKnowledgeMenuItem.addActionListener(new java.awt.event.ActionListener() {

		public void actionPerformed(ActionEvent e) {
		  saveKnowledgeMenuItemActionPerformed();
		}
	  });

	  studentMenu.add(saveKnowledgeMenuItem);
        learnFromSentencesBasedOnOtherGridMenuItem.setText("Learn from sentences based on other grid");
        learnFromSentencesBasedOnOtherGridMenuItem.setName("learnFromSentencesBasedOnOtherGridMenuItem");
        learnFromSentencesBasedOnOtherGridMenuItem.addActionListener(new java.awt.event.ActionListener() {

          public void actionPerformed(ActionEvent e) {
            learnFromSentencesBasedOnOtherGridMenuItemActionPerformed();
          }
        });
        studentMenu.add(learnFromSentencesBasedOnOtherGridMenuItem);
	}
	menuBar.add(studentMenu);
	}
	// Help is the only menu added in every mode.
	helpMenu.setText("Help");
	helpMenu.setName("helpMenu");

        // F1 fires this item without the menu being opened.
        helpForThisScreenMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        helpForThisScreenMenuItem.setText("Help for this screen");
        helpForThisScreenMenuItem.setName("helpForThisScreenMenuItem");
        helpForThisScreenMenuItem.addActionListener(new java.awt.event.ActionListener() {

          public void actionPerformed(java.awt.event.ActionEvent evt) {
            helpForThisScreenMenuItemActionPerformed();
          }
        });
        helpMenu.add(helpForThisScreenMenuItem);

	aboutMenuItem.setText("About");
	aboutMenuItem.setName("aboutMenuItem");
	aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {

	  public void actionPerformed(ActionEvent e) {
		aboutMenuItemActionPerformed();
	  }
	});

	helpMenu.add(aboutMenuItem);

	menuBar.add(helpMenu);

	setJMenuBar(menuBar);

	// The nested loops add the buttons row by row, so each row (y) fills one row of buttons and
	// each column (x) one column of them.
	setLayout(new GridLayout(numberOfRows, numberOfColumns));

	// column is x and row is y. The inner bound is arrayOfButtons.length, which equals
	// numberOfColumns.
	for (int row = 0; row < numberOfRows; row++) {

	  for (int column = 0; column < arrayOfButtons.length; column++) {
		arrayOfButtons[column][row] = new JButton();
		arrayOfButtons[column][row].setText(" ");
		// This "column row" name is the only link from a button back to its cell, and
		// gridButtonActionPerformed parses it.
		arrayOfButtons[column][row].setName(Integer.toString(column) + " " + Integer.toString(row));
		arrayOfButtons[column][row].addActionListener(new java.awt.event.ActionListener() {

		  public void actionPerformed(ActionEvent e) {
			// Every button shares one handler, which finds the clicked button from the event
			// source.
			gridButtonActionPerformed((JButton) e.getSource());
		  }
		});
		add(arrayOfButtons[column][row]);
	  }
	}

	// Place points in the grid.
	for (int pointNumber = 0; pointNumber < numberOfPoints; pointNumber++) {
	  // Point i is labelled 'A' + i. A cell holding several points gets their letters joined by
	  // '/' in index order, so points 0 and 2 on one cell give "A/C". A point outside the grid
	  // throws ArrayIndexOutOfBoundsException here.
	  if (arrayOfButtons[points[pointNumber].x][points[pointNumber].y].getText().equals(" ")) {
		arrayOfButtons[points[pointNumber].x][points[pointNumber].y].setText(Character.toString((char) ('A' + pointNumber)));
	  } else {
		arrayOfButtons[points[pointNumber].x][points[pointNumber].y].setText(arrayOfButtons[points[pointNumber].x][points[pointNumber].y].getText()
			+ "/" + Character.toString((char) ('A' + pointNumber)));
	  }
	}

	// The student is bound after the grid is built. It must not be null, because its algorithm and
	// show-model flag are read right away to set the menu checkmarks.
	student = selectedStudent;
	setCheckmarksForLearningAlgorithm(student.getLearningAlgorithm());
	showModelMenuItem.setSelected(student.isShowModelEnabled);
  }

  /**
   * Shows file dialog and saves, together with a grid view file, sentences
   * describing the relations between every pair of points in the grid.
   */
  public void generateConceptsForLearningMenuItemActionPerformed () {
    File gridViewFile;
    File file;
    PrintWriter printWriter;
    InnateConcept.HorizontalConcept horizontalConcept;
    InnateConcept.VerticalConcept verticalConcept;
    char pointID;
    char pointID2;
    int horizontalDistance;
    int verticalDistance;
    double distance;
    // The grid diagonal is the yardstick for the close and far sentences. For a 10 x 10 grid it is
    // sqrt(200), about 14.14.
    double gridDiagonal = Math.sqrt(numberOfColumns*numberOfColumns + numberOfRows*numberOfRows);

    fileChooser.setFileFilter(conceptsForLearningFileFilter);
    // Suggests a default name. A chosen name the filter rejects gets ".ConceptsForLearning"
    // appended.
    file = new File("Untitled.ConceptsForLearning");
    fileChooser.setSelectedFile(file);
    if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
      file = fileChooser.getSelectedFile();
      if (!conceptsForLearningFileFilter.accept(file)) {
        file = new File(file.getPath() + ".ConceptsForLearning");
      }
      try {
        // The sentence file is deleted and recreated so it starts empty. canWrite then decides
        // whether to go on, and on failure the files created here are removed again.
        file.delete();
        file.createNewFile();
        if (file.canWrite()) {
          // Place it in the same directory.
          gridViewFile = new File(file.getPath().replace(".ConceptsForLearning", ".GridView"));
          // The grid file keeps the directory and base name with the extension swapped. It is
          // written through saveGridViewMenuItemActionPerformed, which deletes and recreates it
          // once more.
          gridViewFile.delete();
          gridViewFile.createNewFile();
          
          if (gridViewFile.canWrite()) {
            
            // Saving the grid first means the path written on the next line names a file that
            // already holds the grid.
            saveGridViewMenuItemActionPerformed(gridViewFile);
            printWriter = new PrintWriter(file);
            // The first line is the grid file's path.
            // learnFromSentencesBasedOnOtherGridMenuItemActionPerformed reads the first non-empty
            // line and hands it to GridViewFileFilter.toGridViewData.
            printWriter.println(gridViewFile.getPath());
            
            pointID = 'A';
            // Every ordered pair (i, j) with i != j gets ten sentences, so sentences appear about
            // both A relative to B and B relative to A. For example, 3 points give 6 pairs and 60
            // sentence lines after the path line. pointID and pointID2 track the letters 'A' + i
            // and 'A' + j.
            for (int i = 0; i < numberOfPoints; i++) {
              pointID2 = 'A';
              for (int j = 0; j < numberOfPoints; j++) {
                if (i != j) {
                  // InnateConcept computes the concepts and distances for point i relative to
                  // point j.
                  horizontalConcept = InnateConcept.determineHorizontalConcept(points[i], points[j]);
                  verticalConcept = InnateConcept.determineVerticalConcept(points[i], points[j]);
                  horizontalDistance = InnateConcept.determineHorizontalDistance(points[i], points[j]);
                  verticalDistance = InnateConcept.determineVerticalDistance(points[i], points[j]);
                  // Euclidean distance in cells. Distances of 2 and 1 give sqrt(5), about 2.24.
                  distance = Math.sqrt(horizontalDistance*horizontalDistance + verticalDistance*verticalDistance);
                  /*
                   * Use ten basic concepts to describe relation.
                   */
                  printWriter.print(Character.toString(pointID));
                  // Each sentence is written in its positive form, with an extra word inserted
                  // after the letter when the concept does not hold for the pair. The three
                  // horizontal sentences follow the single HorizontalConcept value, so at most one
                  // of them stays positive.
                  if (horizontalConcept != InnateConcept.HorizontalConcept.LEFT) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest na lewo od " + Character.toString(pointID2) + ".");
                  
                  printWriter.print(Character.toString(pointID));
                  if (horizontalConcept != InnateConcept.HorizontalConcept.RIGHT) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest na prawo od " + Character.toString(pointID2) + ".");
                  
                  printWriter.print(Character.toString(pointID));
                  if (horizontalConcept != InnateConcept.HorizontalConcept.SAME_COLUMN) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest w tej samej kolumnie co " + Character.toString(pointID2) + ".");

                  printWriter.print(Character.toString(pointID));
                  // The vertical trio works the same way with ABOVE, BELOW and SAME_ROW, so at
                  // most one of these three stays positive.
                  if (verticalConcept != InnateConcept.VerticalConcept.ABOVE) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest powyżej od " + Character.toString(pointID2) + ".");
                  
                  printWriter.print(Character.toString(pointID));
                  if (verticalConcept != InnateConcept.VerticalConcept.BELOW) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest poniżej od " + Character.toString(pointID2) + ".");

                  printWriter.print(Character.toString(pointID));
                  if (verticalConcept != InnateConcept.VerticalConcept.SAME_ROW) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest w tym samym rzędzie co " + Character.toString(pointID2) + ".");

                  printWriter.print(Character.toString(pointID));
                  // Only InnateConcept.determineTouching decides whether this sentence stays
                  // positive.
                  if (!InnateConcept.determineTouching(points[i], points[j])) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" styka się z " + Character.toString(pointID2) + ".");
                  
                  printWriter.print(Character.toString(pointID));
                  // This sentence stays positive only when both the horizontal and the vertical
                  // distance are exactly 1.
                  if ((horizontalDistance != 1) || (verticalDistance != 1)) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" styka się z " + Character.toString(pointID2) + " na rogu.");
                  
                  printWriter.print(Character.toString(pointID));
                  // Closeness compares distance to the diagonal. On a 10 x 10 grid, sqrt(5)/14.14
                  // is about 0.16, which is not above 0.2, so the sentence stays positive.
                  // Anything beyond about 2.83 cells gets the extra word.
                  if (distance/gridDiagonal > 0.2) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest blisko do " + Character.toString(pointID2) + ".");
                  
                  printWriter.print(Character.toString(pointID));
                  // Far needs a ratio of at least 0.8, about 11.31 cells on a 10 x 10 grid.
                  // Between 0.2 and 0.8, both the close and the far sentence carry the extra word.
                  if (distance/gridDiagonal < 0.8) {
                    printWriter.print(" nie");
                  }
                  printWriter.println(" jest daleko od " + Character.toString(pointID2) + ".");
                } // if (i != j)
                // Advanced even when j equals i, so it stays equal to 'A' + j.
                pointID2++;
              } // for (int j = 0; j < numberOfPoints; j++)
              pointID++;
            } // for (int i = 0; i < numberOfPoints; i++)
            // flush and close put all sentences on disk before the method returns.
            printWriter.flush();
            printWriter.close();
          } else { // if (gridViewFile.canWrite())
            // If the grid file cannot be written, both files are deleted, so no sentence file is
            // left pointing to a grid file that is not there.
            file.delete();
            gridViewFile.delete();
          }
        } else { // if (file.canWrite())
          file.delete();
        }
      } catch (IOException ex) {
        // I/O failures while creating either file are logged, and the user sees no message.
        Logger.getLogger(GridView.class.getName()).log(Level.SEVERE, null, ex);
      }
    } // if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
  }

  /**
   * Opening help first disposes the window from the previous request, so repeated F1 presses do
   * not stack help windows.
   */
  private void helpForThisScreenMenuItemActionPerformed() {
    if (helpBox != null) {
      helpBox.dispose();
    }
    helpBox = new HelpBox("GridView " + applicationTitle + " help", null);
    helpBox.setVisible(true);
  }

  private void learnFromSentencesBasedOnOtherGridMenuItemActionPerformed() {
    // data starts empty, so the first loop reads lines until it finds a non-empty one or input
    // runs out.
    String data = new String();
    GridViewData gridViewData = null;
    ArrayList<String> sentenceDataArrayList = new ArrayList<>();
    
    fileChooser.setFileFilter(conceptsForLearningFileFilter);
    if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      File file = fileChooser.getSelectedFile();
      // Unreadable files are ignored. Reading happens in try-with-resources, so the Scanner is
      // closed on every path.
      if (file.canRead()) {
        try (Scanner scanner = new Scanner(file)) {
          
          // Read first non-empty line to extract Grid View filename and path.
          while (scanner.hasNext() && data.isEmpty()) {
            // hasNext looks for another token, so input that holds only whitespace from here on
            // counts as finished.
            data = scanner.nextLine().trim();
          }
          // If the file had no non-empty line, data is still empty when it reaches toGridViewData.
          // A null result skips the sentences entirely.
          gridViewData = GridViewFileFilter.toGridViewData(data);
          if ((gridViewData != null) && (scanner.hasNext())) {
            // Collects the remaining lines, trimmed. After an empty line a token still follows, so
            // hasNext is true and continue skips it; empty lines are therefore never collected.
            // Reading stops after the last non-blank line.
            do {
              data = scanner.nextLine().trim();
              if (data.isEmpty() && scanner.hasNext())
                // Skip empty lines.
                continue;
              sentenceDataArrayList.add(data);
            } while (scanner.hasNext());
          }
          
        } catch (IOException ex) {
          // A failure to open the file is logged and leaves gridViewData null, so nothing is
          // passed to the student.
          Logger.getLogger(GridView.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The student gets the sentences only when the grid was resolved and at least one sentence
        // was read.
        if ((gridViewData != null) && (sentenceDataArrayList.size() > 0)) {
          student.removeInconsistenciesFromSetsOfSentencesBasedOnGrid(sentenceDataArrayList, gridViewData);
        }
      }
    }
  }

  /**
   * Flips the student's flag and sets the checkbox explicitly to the new value, so the check mark
   * follows the student's state and not only the checkbox's own click toggle.
   */
  private void showModelMenuItemActionPerformed() {
    if (student.isShowModelEnabled) {
      student.isShowModelEnabled = false;
      showModelMenuItem.setSelected(false);
    } else {
      student.isShowModelEnabled = true;
      showModelMenuItem.setSelected(true);
    }
  }
}
