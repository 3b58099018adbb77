CREATE TABLE chapter (_id INTEGER PRIMARY KEY, chapter_name TEXT, subchapter_number INTEGER);
CREATE TABLE subchapter (_id INTEGER PRIMARY KEY, chapter_id INTEGER, subchapter_name TEXT, doc_type INTEGER);
CREATE TABLE pages (_id INTEGER PRIMARY KEY, chapter_id INTEGER, subchapter_id INTEGER, content TEXT);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, chapter_id INTEGER, subchapter_id INTEGER, question TEXT);
INSERT INTO chapter VALUES (1, 'Computer Basics', 2), (2, 'Safe Use of the Internet', 0), (3, 'Exam Practice', 1);
INSERT INTO subchapter VALUES (1, 1, 'Hardware', 0), (2, 1, 'Software', 0), (3, 3, 'Mock Test 1', 1);
INSERT INTO pages VALUES
 (1, 1, 1, 'A computer has input, processing, storage and output units.'),
 (2, 1, 1, 'The CPU carries out the instructions of a program.'),
 (3, 1, 2, 'An operating system manages the hardware and runs applications.'),
 (4, 2, 0, 'Use strong passwords and never share them.');
INSERT INTO questions VALUES
 (1, 3, 3, 'Which unit carries out the instructions of a program?'),
 (2, 3, 3, 'Name one task of an operating system.');
